package com.ralterix.mail.ui.basic;

import a8.o;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import b0.c;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityMyBinding;
import com.ralterix.mail.ui.BaseActivity;

import d9.a_2;

import f4.ActivityLauncher;

import j.AdCallback;

import k3.AdLoader;
import k3.AdPosition;
import k3.AdType;

import r0.ViewClickHelper;

import r4.BindingInitializer;

import app.mail.ui.MyActivityClickListener;
import app.mail.ui.MyActivityDialCoroutine;
import app.mail.ui.MyActivityInitCoroutine;

import v7.k0_2;

import y6.Lazy;
import y6.LazyThreadSafetyMode;

/**
 * Shows an embedded ad and seven buttons. Each button gets its own MyActivityClickListener index,
 * 0 to 6, which is the only thing telling the actions apart.
 */
public final class MyActivity extends BaseActivity<ActivityMyBinding> implements a_2 {
    public static final ActivityLauncher companion = new ActivityLauncher(16, 0);
    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so it must only be read from the main
     * thread.
     */
    public final Lazy viewModel = com.bumptech.glide.e.q(LazyThreadSafetyMode.NONE, new BindingInitializer(this, 6));
    public String title = "";

    /**
     * Starts MyActivityDialCoroutine in this activity's lifecycle scope. Unlike initData, it
     * passes o.a as the context argument and 2 as the last argument.
     */
    public static final void launchMainTask(MyActivity activity) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        b8.d dispatcher = k0_2.a;
        r0.e.C(lifecycleScope, o.a, 0, new MyActivityDialCoroutine(activity, null), 2);
    }

    @Override
    public final c h() {
        return r0.d.g();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public final void initData() {
        // Starts MyActivityInitCoroutine in the lifecycle scope with a null context, so the work
        // is tied to this activity's lifecycle.
        r0.e.C(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MyActivityInitCoroutine(this, null), 3);
    }

    @Override
    public final void initView() {
        ActivityMyBinding binding = (ActivityMyBinding) getBinding();
        FrameLayout frameLayout = binding.mustAdFl;
        com.bumptech.glide.d.k(frameLayout, "mustAdFl");
        AdCallback adCallback = new AdCallback(binding, 8);
        // AdCallback gets the whole binding, so it can act on views other than the ad container.
        AdLoader.load(this, frameLayout, AdPosition.PAGE, AdType.EMBEDDED, adCallback);
        ImageView imageView = binding.mustBackAny;
        com.bumptech.glide.d.k(imageView, "mustBackAny");
        // Keep each index paired with its view. Reordering these calls changes nothing, but
        // swapping indices swaps the actions.
        ViewClickHelper.setOnClick(imageView, new MyActivityClickListener(this, 0));
        ShapeTextView shapeTextView = binding.mustSettingAny;
        com.bumptech.glide.d.k(shapeTextView, "mustSettingAny");
        ViewClickHelper.setOnClick(shapeTextView, new MyActivityClickListener(this, 1));
        ShapeTextView shapeTextView2 = binding.mustFeedbackAny;
        com.bumptech.glide.d.k(shapeTextView2, "mustFeedbackAny");
        ViewClickHelper.setOnClick(shapeTextView2, new MyActivityClickListener(this, 2));
        ShapeTextView shapeTextView3 = binding.mustContactAny;
        com.bumptech.glide.d.k(shapeTextView3, "mustContactAny");
        ViewClickHelper.setOnClick(shapeTextView3, new MyActivityClickListener(this, 3));
        ShapeTextView shapeTextView4 = binding.mustAboutAny;
        com.bumptech.glide.d.k(shapeTextView4, "mustAboutAny");
        ViewClickHelper.setOnClick(shapeTextView4, new MyActivityClickListener(this, 4));
        ShapeTextView shapeTextView5 = binding.mustServiceAny;
        com.bumptech.glide.d.k(shapeTextView5, "mustServiceAny");
        ViewClickHelper.setOnClick(shapeTextView5, new MyActivityClickListener(this, 5));
        ShapeTextView shapeTextView6 = binding.mustPolicyAny;
        com.bumptech.glide.d.k(shapeTextView6, "mustPolicyAny");
        ViewClickHelper.setOnClick(shapeTextView6, new MyActivityClickListener(this, 6));
    }
}
