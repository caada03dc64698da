/*
 * Manual mail setup form. Both SSL toggles start selected, and a tap on either flips it through
 * SelectToggleListener: index 0 for SMTP and index 1 for IMAP. The account field reports focus
 * changes to AccountFocusListener. The add button passes the binding and activity to
 * IndexedClickListener with index 1. selectedType starts as OTHER and is public, so code outside
 * the class can read or change it.
 */
package com.ralterix.mail.ui.add;

import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailServiceType;
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding;
import com.ralterix.mail.ui.BaseActivity;

import launcher.ActivityLauncher;

import common.ViewClickHelper;

import initializer.ViewModelInitializer;

import addmail.AccountFocusListener;
import addmail.HandMovementClickListener;
import addmail.IndexedClickListener;
import addmail.SelectToggleListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class HandMovementAddMailActivity extends BaseActivity<ActivityHandMovementAddMailBinding> {
    /**
     * Built lazily by ViewModelInitializer index 2 without locking, like the other screens' view
     * models.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 2));
    /**
     * Defaults to OTHER until something assigns another type. Nothing in this class changes it.
     */
    public MailServiceType selectedType = MailServiceType.OTHER;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hand_movement_add_mail;
    }

    @Override
    public final void initView() {
        ActivityHandMovementAddMailBinding binding = getBinding();

        // Both SSL options are selected before their listeners are attached, so the form opens
        // with SSL on for SMTP and IMAP.
        binding.mustSmtpSslIv.setSelected(true);
        binding.mustImapSslIv.setSelected(true);
        // 关闭
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new HandMovementClickListener(this, 0));
        ImageView mustSmtpSslIv = binding.mustSmtpSslIv;
        // Unlike the other views here, the SSL views are not null-checked before use.
        ViewClickHelper.setOnClick(mustSmtpSslIv, new SelectToggleListener(binding, 0));
        ImageView mustImapSslIv = binding.mustImapSslIv;
        ViewClickHelper.setOnClick(mustImapSslIv, new SelectToggleListener(binding, 1));
        // The focus listener gets both the binding and the activity, not just the edit text.
        binding.mustAccountEt.setOnFocusChangeListener(new AccountFocusListener(binding, this));
        // 去添加
        ShapeTextView mustAddAny = binding.mustAddAny;
        Intrinsics.checkNotNullExpressionValue(mustAddAny, "mustAddAny");
        ViewClickHelper.setOnClick(mustAddAny, new IndexedClickListener(1, binding, this));

    }

    @Override
    public final void initData() {

    }

    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(11, 0);
}
