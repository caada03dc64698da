/*
 * Maps the root tag of each data-bound layout to its generated layout resource id, so the binding
 * mapper can turn a tag string into a layout int. The table is filled once by the static
 * initializer, when the class is first used, and is only read afterwards.
 */
package lookup;

import java.util.HashMap;

/**
 * Root tag of each data-bound layout ("layout/<name>_0") to its layout id, for
 * DataBinderMapperImpl.getLayoutId.
 */
public class InnerLayoutIdLookup {
    /**
     * The initial capacity is 32 and 32 entries follow. With HashMap's 0.75 load factor the
     * threshold is 24, so the table grows to 64 while these puts run.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
        // Keys follow "layout/" + layout name + "_0" and must match the root tag exactly. A tag
        // with no entry makes get return null.
        sKeys.put("layout/activity_about_0", com.csxa.mailbox.R.layout.activity_about);
        sKeys.put("layout/activity_add_mail_0", com.csxa.mailbox.R.layout.activity_add_mail);
        sKeys.put("layout/activity_add_mail_help_0", com.csxa.mailbox.R.layout.activity_add_mail_help);
        sKeys.put("layout/activity_detail_0", com.csxa.mailbox.R.layout.activity_detail);
        sKeys.put("layout/activity_feedback_0", com.csxa.mailbox.R.layout.activity_feedback);
        sKeys.put("layout/activity_fragment_container_0", com.csxa.mailbox.R.layout.activity_fragment_container);
        sKeys.put("layout/activity_hand_movement_add_mail_0", com.csxa.mailbox.R.layout.activity_hand_movement_add_mail);
        sKeys.put("layout/activity_login_0", com.csxa.mailbox.R.layout.activity_login);
        sKeys.put("layout/activity_mail_account_0", com.csxa.mailbox.R.layout.activity_mail_account);
        sKeys.put("layout/activity_main_0", com.csxa.mailbox.R.layout.activity_main);
        sKeys.put("layout/activity_my_0", com.csxa.mailbox.R.layout.activity_my);
        sKeys.put("layout/activity_search_0", com.csxa.mailbox.R.layout.activity_search);
        sKeys.put("layout/activity_setting_0", com.csxa.mailbox.R.layout.activity_setting);
        sKeys.put("layout/activity_simple_browser_0", com.csxa.mailbox.R.layout.activity_simple_browser);
        sKeys.put("layout/activity_stub_0", com.csxa.mailbox.R.layout.activity_stub);
        sKeys.put("layout/activity_teenage_0", com.csxa.mailbox.R.layout.activity_teenage);
        sKeys.put("layout/activity_teenage_lock_screen_0", com.csxa.mailbox.R.layout.activity_teenage_lock_screen);
        sKeys.put("layout/activity_teenage_password_0", com.csxa.mailbox.R.layout.activity_teenage_password);
        sKeys.put("layout/activity_write_0", com.csxa.mailbox.R.layout.activity_write);
        // Dialog layouts are listed as well as activities and fragments, since any layout using
        // data binding needs an entry. A new such layout needs its own put in the same key form.
        sKeys.put("layout/dialog_logoff_confirm_0", com.csxa.mailbox.R.layout.dialog_logoff_confirm);
        sKeys.put("layout/dialog_search_history_delete_confirm_0", com.csxa.mailbox.R.layout.dialog_search_history_delete_confirm);
        sKeys.put("layout/fragment_box_0", com.csxa.mailbox.R.layout.fragment_box);
        sKeys.put("layout/fragment_cscm_main_0", com.csxa.mailbox.R.layout.fragment_cscm_main);
        sKeys.put("layout/fragment_draft_box_0", com.csxa.mailbox.R.layout.fragment_draft_box);
        // This key and the next differ only by the "_drawer" part. Lookup is by exact string, so
        // "layout/fragment_mail_center_drawer_0" never matches this shorter key.
        sKeys.put("layout/fragment_mail_center_0", com.csxa.mailbox.R.layout.fragment_mail_center);
        sKeys.put("layout/fragment_mail_center_drawer_0", com.csxa.mailbox.R.layout.fragment_mail_center_drawer);
        sKeys.put("layout/fragment_main_0", com.csxa.mailbox.R.layout.fragment_main);
        sKeys.put("layout/fragment_my_0", com.csxa.mailbox.R.layout.fragment_my);
        sKeys.put("layout/fragment_whctjy_main_0", com.csxa.mailbox.R.layout.fragment_whctjy_main);
        sKeys.put("layout/fragment_write_0", com.csxa.mailbox.R.layout.fragment_write);
        // Item layouts for list and tag rows are bound the same way, so they need entries here
        // too.
        sKeys.put("layout/item_main_tab_0", com.csxa.mailbox.R.layout.item_main_tab);
        sKeys.put("layout/item_search_history_0", com.csxa.mailbox.R.layout.item_search_history);
    }
}
