package com.ralterix.mail.ui;

import androidx.fragment.app.Fragment;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityStubBinding;

/**
 * The app's generic fragment host (opened by ActivityLauncher.start): it shows the fragment whose
 * class name is in the KEY_FRAGMENT_NAME extra. Without that extra there is nothing to show and
 * the screen closes.
 */
public final class StubActivity extends BaseActivity<ActivityStubBinding> {
    public static final String KEY_FRAGMENT_NAME = "fragment_name";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_stub;
    }

    @Override
    public final void initView() {
        String fragmentName = getIntent().getStringExtra(KEY_FRAGMENT_NAME);
        if (fragmentName == null) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        getSupportFragmentManager().beginTransaction().add(R.id.must_container_fl, fragment).commitAllowingStateLoss();
    }

    @Override
    public final void initData() {
    }
}
