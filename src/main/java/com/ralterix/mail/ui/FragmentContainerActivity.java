package com.ralterix.mail.ui;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityFragmentContainerBinding;
import com.ralterix.mail.ui.main.BoxFragment;

import jalvelin.FolderType;

import launcher.ActivityLauncher;

public final class FragmentContainerActivity extends BaseActivity<ActivityFragmentContainerBinding> {
   @Override
   public final int getLayoutId() {
      return R.layout.activity_fragment_container;
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void initView() {
      // The type defaults to -1 when the extra is absent. Only 3 and 4 produce a fragment; any
      // other value finishes the activity.
      int fragmentType = this.getIntent().getIntExtra("KEY_FRAGMENT_TYPE", -1);
      String fragmentDesc = this.getIntent().getStringExtra("KEY_FRAGMENT_DESC");
      // A missing description becomes an empty string.
      String description = fragmentDesc != null ? fragmentDesc : "";
      ActivityFragmentContainerBinding binding = (ActivityFragmentContainerBinding)this.getBinding();
      FolderType defaultFolder = FolderType.INBOX;
      BoxFragment targetFragment = fragmentType == 4 ? ActivityLauncher.newBoxFragment(4, description) : (fragmentType == 3 ? ActivityLauncher.newBoxFragment(3, description) : null);
      if (targetFragment != null) {
         // commitAllowingStateLoss does not throw if state has already been saved.
         this.getSupportFragmentManager().beginTransaction().add(R.id.must_container_fl, targetFragment)
               .commitAllowingStateLoss();
      }

      if (targetFragment == null) {
         this.finish();
      }

   }
}
