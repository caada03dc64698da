/*
 * Phone-and-verification-code login screen. The login button is enabled only when both fields hold
 * text, as rechecked by updateLoginButton, which the text watchers can call. The send-code label
 * counts down one step per second through startCountdown and postDelayed, with countdownSeconds
 * and canSendCode as the shared state. Actions can be gated behind privacy consent by
 * requirePrivacyAgreement, which either runs them or shows a consent dialog. The static helpers
 * take the activity as a parameter so outside listener classes can use them. initData starts
 * LoginStateCollector in the lifecycle scope.
 */
package com.ralterix.mail.ui.basic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import support.ScreenStepTask;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.privacy.CallbackListener;
import app.privacy.DialogDismissListener;
import dialog.LinkClickCallback;
import app.privacy.PrivacyDialog;

import app.dialog.BottomDialog;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityLoginBinding;
import com.ralterix.mail.ui.BaseActivity;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import launcher.ActivityLauncher;

import callbacks.PrivacyAgreeCallback;

import kotlin.jvm.functions.Function0;

import common.ViewClickHelper;

import initializer.ViewModelInitializer;

import handlers.LoginClickListener;
import app.mail.ui.LoginCloseListener;
import app.mail.ui.LoginStateCollector;
import app.mail.ui.LoginTextWatcher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Created on first use by ViewModelInitializer index 4, without locking, and read through
     * getViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 4));
    /**
     * Seconds still to show. It is reset to 60 whenever a countdown reaches zero.
     */
    public int countdownSeconds = 60;
    /**
     * Set back to true when the countdown finishes. Nothing in this class sets it to false.
     */
    public boolean canSendCode  = true;

    // Runs the action directly when the privacy box is checked, otherwise asks for consent first
    public static final void requirePrivacyAgreement(LoginActivity activity, Function0 action) {
        // The consent check reads binding.mustWxCb. box is only passed on to the agree callback and is
        // null if the id is not in the layout.
        CheckBox box = activity.getBinding().getRoot().findViewById(R.id.must_wx_cb);
        // A new dialog and callback are built on every call while the box is unchecked.
        if (!activity.getBinding().mustWxCb.isChecked()) {
            PrivacyAgreeCallback agreeCallback = new PrivacyAgreeCallback(2, activity, box, action);
            BottomDialog dialog = new BottomDialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_privacy, null, false);
            // missingId follows the lookup in progress, so the error names the first missing
            // child. For example, if the agree view exists but the content view does not, it names
            // must_content_tv.
            int missingId = R.id.must_agree_any;
            ShapeTextView agreeView = ViewBindings.findChildViewById(view, R.id.must_agree_any);
            if (agreeView != null) {
                missingId = R.id.must_content_tv;
                TextView contentView = ViewBindings.findChildViewById(view, R.id.must_content_tv);
                if (contentView != null) {
                    missingId = R.id.must_disagree_any;
                    ShapeTextView disagreeView = ViewBindings.findChildViewById(view, R.id.must_disagree_any);
                    if (disagreeView != null) {
                        // The cast assumes the inflated root is a FrameLayout. Any other root type
                        // throws ClassCastException.
                        dialog.setContentView((FrameLayout) view);
                        PrivacyDialog.INSTANCE.applyLinkSpans(contentView, activity.getColor(R.color.colorPrimary),
                                "我已阅读并同意\n《用户协议》和《隐私政策》",
                                null, LinkClickCallback.DEFAULT);
                        // The agree tap gets the dialog and agreeCallback, which carries the
                        // checkbox and the pending action. The disagree tap gets only the dialog.
                        ViewClickHelper.setOnClick(agreeView, new CallbackListener(dialog, agreeCallback, 3));
                        ViewClickHelper.setOnClick(disagreeView, new DialogDismissListener(dialog, 1));
                        // With both set, an outside touch or back press cannot close the dialog,
                        // so the user has to use its buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        // Skipping show while the activity is finishing avoids attaching a window
                        // to an activity that is going away.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                        // Returns without running the action. From here the action is only
                        // reachable through agreeCallback.
                        return;
                    }
                }
            }
            // Reached only when one of the three required children is missing. It fails fast with
            // the resource name instead of showing a broken dialog.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        action.invoke();
    }

    public static final RequestViewModel getViewModel(LoginActivity activity) {
        // The first call creates the view model, and later calls return the same instance.
        return (RequestViewModel) activity.viewModel.getValue();
    }

    // Login is enabled only when both phone and code are filled in
    public static final void updateLoginButton(LoginActivity activity) {
        String phone = activity.getBinding().mustPhoneEt.getText().toString();
        String code = activity.getBinding().mustCodeEt.getText().toString();
        boolean enabled;
        // For example, phone "138" with an empty code gives false, so the button is disabled and
        // drawn at alpha 0.4.
        if (phone.length() > 0 && code.length() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        // Alpha is set together with enabled so that a disabled button also looks faded.
        activity.getBinding().mustLoginAny.setEnabled(enabled);
        if (enabled) {
            activity.getBinding().mustLoginAny.setAlpha(1.0F);
        } else {
            activity.getBinding().mustLoginAny.setAlpha(0.4F);
        }
    }

    public final void startCountdown() {
        // Once zero is reached, the label, the counter and canSendCode are all restored, and
        // nothing more is posted.
        if (countdownSeconds == 0) {
            getBinding().mustSendCodeTv.setText("获取验证码");
            countdownSeconds = 60;
            canSendCode = true;
        } else {
            // Starting from 60, this shows "60s" and stores 59. If each posted step calls back
            // here, the label runs down to "1s" and then resets, 61 calls in all.
            getBinding().mustSendCodeTv.setText(countdownSeconds + "s");
            countdownSeconds--;
            // The step is posted on the label's own handler with a 1000 ms delay.
            getBinding().mustSendCodeTv.postDelayed(new ScreenStepTask(this, 12), 1000L);
        }
    }



    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        ActivityLoginBinding binding = getBinding();

        TextView mustPrivacyTv = getBinding().mustPrivacyTv;
        Intrinsics.checkNotNullExpressionValue(mustPrivacyTv, "mustPrivacyTv");
        // Applies link spans in the primary color to the inline agreement text.
        PrivacyDialog.INSTANCE.applyLinkSpans(
                mustPrivacyTv,
                getColor(
                        R.color.colorPrimary
                ),
                "《用户协议》和《隐私政策》",
                null,
                LinkClickCallback.DEFAULT
        );

        // 返回
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        // The close listener gets the binding as well as the activity.
        ViewClickHelper.setOnClick(mustBackAny, new LoginCloseListener(this, binding));
        // 发送验证码
        TextView mustSendCodeTv = binding.mustSendCodeTv;
        Intrinsics.checkNotNullExpressionValue(mustSendCodeTv, "mustSendCodeTv");

        ViewClickHelper.setOnClick(mustSendCodeTv, new LoginClickListener(this, 0));
        // 登录
        ShapeTextView mustLoginAny = binding.mustLoginAny;
        Intrinsics.checkNotNullExpressionValue(mustLoginAny, "mustLoginAny");
        ViewClickHelper.setOnClick(mustLoginAny, new LoginClickListener(this, 1));
        // 微信登录
        TextView mustLoginWxAny = binding.mustLoginWxAny;
        Intrinsics.checkNotNullExpressionValue(mustLoginWxAny, "mustLoginWxAny");
        ViewClickHelper.setOnClick(mustLoginWxAny, new LoginClickListener(this, 2));
        // 手机号输入框
        TextView mustPhoneEt = getBinding().mustPhoneEt;
        Intrinsics.checkNotNullExpressionValue(mustPhoneEt, "mustPhoneEt");
        // Phone and code share the watcher class and differ only by index, 0 and 1.
        mustPhoneEt.addTextChangedListener(new LoginTextWatcher(this, 0));
        // 验证码输入框
        TextView mustCodeEt = getBinding().mustCodeEt;
        Intrinsics.checkNotNullExpressionValue(mustCodeEt, "mustCodeEt");
        mustCodeEt.addTextChangedListener(new LoginTextWatcher(this, 1));

    }


    @Override
    public final void initData() {
        // Launched in lifecycleScope, so the collector stops when the activity is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoginStateCollector(this)
        );
    }
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(14, 0);

}
