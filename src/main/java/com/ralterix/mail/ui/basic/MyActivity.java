/*
 * Shows the account screen. initView loads an embedded page ad into the ad container and wires
 * seven clickable views to MyActivityClickListener, each told apart only by an index from 0 to 6.
 * initData starts MyActivityInitCoroutine in the lifecycle scope, and dialServiceNumber starts
 * MyActivityDialCoroutine the same way. The view model is created lazily on first access through
 * ViewModelInitializer. getKoin resolves the process-wide Koin container.
 */
package com.ralterix.mail.ui.basic;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import org.koin.core.Koin;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityMyBinding;
import com.ralterix.mail.ui.BaseActivity;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import launcher.ActivityLauncher;

import callbacks.AdCallback;

import app.mail.ad.AdLoader;
import ads.AdPosition;
import ads.AdType;

import common.ViewClickHelper;

import initializer.ViewModelInitializer;

import app.mail.ui.MyActivityClickListener;
import app.mail.ui.MyActivityDialCoroutine;
import app.mail.ui.MyActivityInitCoroutine;

import kotlinx.coroutines.Dispatchers;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MyActivity extends BaseActivity<ActivityMyBinding> implements KoinComponent {
    /**
     * One static instance, created when MyActivity is first loaded and shared by every caller.
     */
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(16, 0);
    /**
     * LazyThreadSafetyMode.NONE skips synchronization: the initializer runs on the first getValue,
     * and two threads reaching it at once could each build a view model, so access it only from
     * the main thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 6));
    /**
     * Starts as an empty string rather than null, so readers can call String methods on it without
     * a null check.
     */
    public String serviceNumber = "";

    /**
     * Starts MyActivityDialCoroutine in this activity's lifecycle scope. Unlike initData, it
     * passes the main dispatcher as the context argument.
     */
    public static final void dialServiceNumber(MyActivity activity) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        // The lifecycle scope cancels this coroutine when the activity is destroyed, so a dial
        // still in progress stops with the screen.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MyActivityDialCoroutine(activity, null));
    }

    @Override
    public final Koin getKoin() {
        // GlobalContext.get throws if Koin was never started, so the container must be started
        // before this is first called.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public final void initData() {
        // Starts MyActivityInitCoroutine in the lifecycle scope with an empty context, so the work
        // is tied to this activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyActivityInitCoroutine(this));
    }

    @Override
    public final void initView() {
        ActivityMyBinding binding = getBinding();
        FrameLayout mustAdFl = binding.mustAdFl;
        // checkNotNullExpressionValue throws with the field name in its message, so a layout
        // without this view fails here rather than inside AdLoader.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustAdFl, "mustAdFl");
        // The callback gets the whole binding, not just the container, plus its own int selector.
        AdCallback adCallback = new AdCallback(binding, 8);
        AdLoader.load(this, mustAdFl, AdPosition.PAGE, AdType.EMBEDDED, adCallback);
        ImageView mustBackAny = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        // All seven listeners share one class, so the second argument is the only thing that
        // routes a click; keep these indices in step with MyActivityClickListener when adding or
        // reordering views.
        ViewClickHelper.setOnClick(mustBackAny, new MyActivityClickListener(this, 0));
        ShapeTextView mustSettingAny = binding.mustSettingAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSettingAny, "mustSettingAny");
        ViewClickHelper.setOnClick(mustSettingAny, new MyActivityClickListener(this, 1));
        ShapeTextView mustFeedbackAny = binding.mustFeedbackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustFeedbackAny, "mustFeedbackAny");
        ViewClickHelper.setOnClick(mustFeedbackAny, new MyActivityClickListener(this, 2));
        ShapeTextView mustContactAny = binding.mustContactAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustContactAny, "mustContactAny");
        ViewClickHelper.setOnClick(mustContactAny, new MyActivityClickListener(this, 3));
        ShapeTextView mustAboutAny = binding.mustAboutAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustAboutAny, "mustAboutAny");
        ViewClickHelper.setOnClick(mustAboutAny, new MyActivityClickListener(this, 4));
        ShapeTextView mustServiceAny = binding.mustServiceAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustServiceAny, "mustServiceAny");
        ViewClickHelper.setOnClick(mustServiceAny, new MyActivityClickListener(this, 5));
        ShapeTextView mustPolicyAny = binding.mustPolicyAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustPolicyAny, "mustPolicyAny");
        ViewClickHelper.setOnClick(mustPolicyAny, new MyActivityClickListener(this, 6));
    }
}
