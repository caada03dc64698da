/*
 * Shows the settings screen. initData starts SettingFlowCollector in the lifecycle scope. initView
 * wires the back, logout and exit views to SettingDialogClickListener with the indices 0, 1 and 2.
 * The view model is built lazily through ViewModelInitializer on first access, without
 * synchronization.
 */
package com.ralterix.mail.ui.basic;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivitySettingBinding;
import com.ralterix.mail.ui.BaseActivity;

import launcher.ActivityLauncher;

import common.ViewClickHelper;

import initializer.ViewModelInitializer;

import app.mail.ui.SettingDialogClickListener;
import app.mail.ui.SettingFlowCollector;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(17, 0);
    /**
     * With LazyThreadSafetyMode.NONE, concurrent first accesses could create two view models, so
     * read it only on the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 7));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // With an empty context, the coroutine inherits the lifecycle scope's dispatcher and is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingFlowCollector(this));
    }

    @Override
    public final void initView() {
        ActivitySettingBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        // The index is the only thing that tells the three listeners apart, so reordering or
        // adding views means updating SettingDialogClickListener too.
        ViewClickHelper.setOnClick(mustBackAny, new SettingDialogClickListener(this, 0));
        ShapeTextView mustLogoutAny = binding.mustLogoutAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustLogoutAny, "mustLogoutAny");
        ViewClickHelper.setOnClick(mustLogoutAny, new SettingDialogClickListener(this, 1));
        ShapeTextView mustExitAny = binding.mustExitAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustExitAny, "mustExitAny");
        ViewClickHelper.setOnClick(mustExitAny, new SettingDialogClickListener(this, 2));
    }
}
