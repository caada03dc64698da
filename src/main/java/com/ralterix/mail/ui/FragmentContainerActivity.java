/*
 * Hosts one BoxFragment chosen by intent extras. startFragmentContainer packs the type and folder
 * name into an intent. initView reads them back and adds the fragment into must_container_fl, or
 * finishes the activity when the type is neither 3 nor 4.
 */
package com.ralterix.mail.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityFragmentContainerBinding;
import com.ralterix.mail.ui.main.BoxFragment;

import launcher.ActivityLauncher;

public final class FragmentContainerActivity extends BaseActivity<ActivityFragmentContainerBinding> {
   /** Opens the folder page of the given type (3 drafts, 4 trash) on the server folder folderName. */
   public static void startFragmentContainer(Context context, int fragmentType, String folderName) {
      Intent intent = new Intent(context, FragmentContainerActivity.class);
      intent.putExtra("KEY_FRAGMENT_TYPE", fragmentType);
      intent.putExtra("KEY_FRAGMENT_DESC", folderName);
      // A non-Activity context has no task to start into, and without NEW_TASK startActivity
      // throws.
      if (!(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_fragment_container;
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void initView() {
      // A missing extra yields -1, which matches no type and finishes the activity.
      int fragmentType = this.getIntent().getIntExtra("KEY_FRAGMENT_TYPE", -1);
      String fragmentDesc = this.getIntent().getStringExtra("KEY_FRAGMENT_DESC");
      // A missing folder name becomes an empty string, so newBoxFragment never gets null.
      String description = fragmentDesc != null ? fragmentDesc : "";
      // For example, type 4 builds a box fragment of type 4, while type 5 gives null.
      BoxFragment targetFragment = fragmentType == 4 ? ActivityLauncher.newBoxFragment(4, description) : (fragmentType == 3 ? ActivityLauncher.newBoxFragment(3, description) : null);
      // After a recreation the restored fragment stays, and none is added on top.
      if (targetFragment != null && this.getSupportFragmentManager().findFragmentById(R.id.must_container_fl) == null) {
         // Allowed after state is saved, so it does not throw, though the change can then be lost
         // on restore.
         this.getSupportFragmentManager().beginTransaction().add(R.id.must_container_fl, targetFragment)
               .commitAllowingStateLoss();
      }

      // With no fragment to show, the activity closes instead of staying empty.
      if (targetFragment == null) {
         this.finish();
      }

   }
}
