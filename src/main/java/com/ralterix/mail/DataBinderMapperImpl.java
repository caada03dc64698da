/*
 * Maps layout resource ids to binding objects for the data binding framework. A static table turns
 * each known layout resource id into a local number from 1 to 32. getDataBinder uses that number
 * to pick a case, checks the root view's tag against the expected "layout/<name>_0" string, and
 * then builds the matching binding or throws when the tag is absent or different. The
 * fragment_mail_center_drawer case builds its binding in place from mapped child views rather than
 * through a two-argument constructor. getLayoutId and convertBrIdToString delegate to the classes
 * in the lookup package, and collectDependencies adds the base adapters mapper so the framework
 * consults it as well.
 */
package com.ralterix.mail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.mail.databinding.ActivityAboutBindingImpl;
import com.ralterix.mail.databinding.ActivityAddMailBindingImpl;
import com.ralterix.mail.databinding.ActivityAddMailHelpBindingImpl;
import com.ralterix.mail.databinding.ActivityDetailBindingImpl;
import com.ralterix.mail.databinding.ActivityFeedbackBindingImpl;
import com.ralterix.mail.databinding.ActivityFragmentContainerBindingImpl;
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBindingImpl;
import com.ralterix.mail.databinding.ActivityLoginBindingImpl;
import com.ralterix.mail.databinding.ActivityMailAccountBindingImpl;
import com.ralterix.mail.databinding.ActivityMainBindingImpl;
import com.ralterix.mail.databinding.ActivityMyBindingImpl;
import com.ralterix.mail.databinding.ActivitySearchBindingImpl;
import com.ralterix.mail.databinding.ActivitySettingBindingImpl;
import com.ralterix.mail.databinding.ActivitySimpleBrowserBindingImpl;
import com.ralterix.mail.databinding.ActivityStubBindingImpl;
import com.ralterix.mail.databinding.ActivityTeenageBindingImpl;
import com.ralterix.mail.databinding.ActivityTeenageLockScreenBindingImpl;
import com.ralterix.mail.databinding.ActivityTeenagePasswordBindingImpl;
import com.ralterix.mail.databinding.ActivityWriteBindingImpl;
import com.ralterix.mail.databinding.DialogLogoffConfirmBindingImpl;
import com.ralterix.mail.databinding.DialogSearchHistoryDeleteConfirmBindingImpl;
import com.ralterix.mail.databinding.FragmentBoxBindingImpl;
import com.ralterix.mail.databinding.FragmentCscmMainBindingImpl;
import com.ralterix.mail.databinding.FragmentDraftBoxBindingImpl;
import com.ralterix.mail.databinding.FragmentMailCenterBindingImpl;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBindingImpl;
import com.ralterix.mail.databinding.FragmentMainBindingImpl;
import com.ralterix.mail.databinding.FragmentMyBindingImpl;
import com.ralterix.mail.databinding.FragmentWhctjyMainBindingImpl;
import com.ralterix.mail.databinding.FragmentWriteBindingImpl;
import com.ralterix.mail.databinding.ItemMainTabBindingImpl;
import com.ralterix.mail.databinding.ItemSearchHistoryBindingImpl;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lookup.InnerBrLookup;
import lookup.InnerLayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields, and every table it reads is static, so all instances answer
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an unknown
   * layout. Adding a layout needs a new number here, a put in the static block and a case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDMAIL = 2;

  private static final int LAYOUT_ACTIVITYADDMAILHELP = 3;

  private static final int LAYOUT_ACTIVITYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 6;

  private static final int LAYOUT_ACTIVITYHANDMOVEMENTADDMAIL = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAILACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMY = 11;

  private static final int LAYOUT_ACTIVITYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYSIMPLEBROWSER = 14;

  private static final int LAYOUT_ACTIVITYSTUB = 15;

  private static final int LAYOUT_ACTIVITYTEENAGE = 16;

  private static final int LAYOUT_ACTIVITYTEENAGELOCKSCREEN = 17;

  private static final int LAYOUT_ACTIVITYTEENAGEPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYWRITE = 19;

  private static final int LAYOUT_DIALOGLOGOFFCONFIRM = 20;

  private static final int LAYOUT_DIALOGSEARCHHISTORYDELETECONFIRM = 21;

  private static final int LAYOUT_FRAGMENTBOX = 22;

  private static final int LAYOUT_FRAGMENTCSCMMAIN = 23;

  private static final int LAYOUT_FRAGMENTDRAFTBOX = 24;

  private static final int LAYOUT_FRAGMENTMAILCENTER = 25;

  private static final int LAYOUT_FRAGMENTMAILCENTERDRAWER = 26;

  private static final int LAYOUT_FRAGMENTMAIN = 27;

  private static final int LAYOUT_FRAGMENTMY = 28;

  private static final int LAYOUT_FRAGMENTWHCTJYMAIN = 29;

  private static final int LAYOUT_FRAGMENTWRITE = 30;

  private static final int LAYOUT_ITEMMAINTAB = 31;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 32;

  /**
   * Keys are layout resource ids and values are the local numbers above. The initial capacity of
   * 32 equals the number of puts in the static block. The field is public and the array can be
   * changed, so anything put into it changes which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // The resource ids come from com.csxa.mailbox.R, not from this package's R classes. The static
    // block runs once when the class loads, before any lookup can happen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_add_mail, LAYOUT_ACTIVITYADDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_add_mail_help, LAYOUT_ACTIVITYADDMAILHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_fragment_container, LAYOUT_ACTIVITYFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_hand_movement_add_mail, LAYOUT_ACTIVITYHANDMOVEMENTADDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_mail_account, LAYOUT_ACTIVITYMAILACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_simple_browser, LAYOUT_ACTIVITYSIMPLEBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_stub, LAYOUT_ACTIVITYSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_teenage, LAYOUT_ACTIVITYTEENAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_teenage_lock_screen, LAYOUT_ACTIVITYTEENAGELOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_teenage_password, LAYOUT_ACTIVITYTEENAGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.activity_write, LAYOUT_ACTIVITYWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.dialog_logoff_confirm, LAYOUT_DIALOGLOGOFFCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.dialog_search_history_delete_confirm, LAYOUT_DIALOGSEARCHHISTORYDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_box, LAYOUT_FRAGMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_cscm_main, LAYOUT_FRAGMENTCSCMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_draft_box, LAYOUT_FRAGMENTDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_mail_center, LAYOUT_FRAGMENTMAILCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_mail_center_drawer, LAYOUT_FRAGMENTMAILCENTERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_whctjy_main, LAYOUT_FRAGMENTWHCTJYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.fragment_write, LAYOUT_FRAGMENTWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.csxa.mailbox.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.activity_detail maps to
   * 4, so the view's tag must equal "layout/activity_detail_0" and an ActivityDetailBindingImpl is
   * returned. Any other tag throws an IllegalArgumentException naming activity_detail and the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the table gives 0 and falls through to the null return, which leaves
    // the framework free to ask another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view from a foreign layout never
      // throws here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local number with one expected tag. The order of the cases has no
      // effect, but each case label must equal the number put in the static block for that layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails to match
          // and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // The message carries both the layout name and the tag actually found, so a view
          // inflated from one layout but bound as another shows both sides of the mismatch.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMAIL: {
          if ("layout/activity_add_mail_0".equals(tag)) {
            return new ActivityAddMailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMAILHELP: {
          if ("layout/activity_add_mail_help_0".equals(tag)) {
            return new ActivityAddMailHelpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_mail_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDMOVEMENTADDMAIL: {
          if ("layout/activity_hand_movement_add_mail_0".equals(tag)) {
            return new ActivityHandMovementAddMailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_hand_movement_add_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAILACCOUNT: {
          if ("layout/activity_mail_account_0".equals(tag)) {
            return new ActivityMailAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_mail_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new ActivityMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEBROWSER: {
          if ("layout/activity_simple_browser_0".equals(tag)) {
            return new ActivitySimpleBrowserBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_simple_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUB: {
          if ("layout/activity_stub_0".equals(tag)) {
            return new ActivityStubBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGE: {
          if ("layout/activity_teenage_0".equals(tag)) {
            return new ActivityTeenageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGELOCKSCREEN: {
          if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
            return new ActivityTeenageLockScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGEPASSWORD: {
          if ("layout/activity_teenage_password_0".equals(tag)) {
            return new ActivityTeenagePasswordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITE: {
          if ("layout/activity_write_0".equals(tag)) {
            return new ActivityWriteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_write is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOFFCONFIRM: {
          if ("layout/dialog_logoff_confirm_0".equals(tag)) {
            return new DialogLogoffConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_logoff_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHHISTORYDELETECONFIRM: {
          if ("layout/dialog_search_history_delete_confirm_0".equals(tag)) {
            return new DialogSearchHistoryDeleteConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_search_history_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOX: {
          if ("layout/fragment_box_0".equals(tag)) {
            return new FragmentBoxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSCMMAIN: {
          if ("layout/fragment_cscm_main_0".equals(tag)) {
            return new FragmentCscmMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cscm_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFTBOX: {
          if ("layout/fragment_draft_box_0".equals(tag)) {
            return new FragmentDraftBoxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILCENTER: {
          if ("layout/fragment_mail_center_0".equals(tag)) {
            return new FragmentMailCenterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILCENTERDRAWER: {
          // The same tag rule applies as in the other cases; only the way the binding object is
          // built below differs.
          if ("layout/fragment_mail_center_drawer_0".equals(tag)) {
            // The binding is assembled here from the views mapped out of the layout
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 28, null,
                FragmentMailCenterDrawerBindingImpl.sViewsWithIds);
            // The slot count of 28 passed to mapBindings covers indices 0 to 27, and the highest
            // index read here is 27. Each slot is cast to the view type the constructor expects.
            // If a layout change moves a view to another slot or changes its type, the cast fails
            // with a ClassCastException. Slot 0 is cast to DrawerLayout.
            FragmentMailCenterDrawerBindingImpl binding = new FragmentMailCenterDrawerBindingImpl(component, view,
                (ConstraintLayout) bindings[22], (DrawerLayout) bindings[0], (ImageView) bindings[4],
                (ImageView) bindings[26], (ImageView) bindings[5], (CardView) bindings[10],
                (MyMailEmptyView) bindings[15], (NestedScrollView) bindings[8], (TextView) bindings[12],
                (LinearLayout) bindings[11], (RecyclerView) bindings[14], (ShapeTextView) bindings[6],
                (SmartRefreshLayout) bindings[7], (RecyclerView) bindings[27], (TextView) bindings[3],
                (TextView) bindings[13], (ImageView) bindings[21], (TextView) bindings[25]);
            // Setting every bit of the dirty mask marks all bindable values as changed, so the
            // first pass rebinds everything rather than only the values set later.
            binding.mDirtyFlags = -1L;
            // Clears the tag on the binding's drawerLayout view, so the layout tag string used to
            // choose this case is not left on that view.
            binding.drawerLayout.setTag(null);
            // Records the binding on the root view so the framework can find the binding from that
            // view later.
            binding.setRootTag(view);
            // Requests a binding pass. Because the dirty mask was filled first, this pass covers
            // every value; setting the mask after this call would not widen a pass that is already
            // scheduled.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_mail_center_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHCTJYMAIN: {
          if ("layout/fragment_whctjy_main_0".equals(tag)) {
            return new FragmentWhctjyMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_whctjy_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITE: {
          if ("layout/fragment_write_0".equals(tag)) {
            return new FragmentWriteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTAB: {
          if ("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in the table, since every known case either returns a
    // binding or throws.
    return null;
  }

  /**
   * This overload takes several root views. None of the 32 layouts has a case here, so it returns
   * null for every input and throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is touched, which guarantees that
    // views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. An untagged first view of a known layout throws, and
      // all other paths return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id for the framework. Null tags and unknown tags
   * both give 0, the value the framework treats as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing entry comes back as a null Integer and is turned into 0 here; unboxing it directly
    // would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable id into its name by reading InnerBrLookup's sKeys table. What comes
   * back for an id missing from that table is decided by that table's get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the framework should also ask. A new base adapters mapper is created
   * on each call, and the list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
