/*
 * Runs the compose screen for a mail. startWrite and startDraft put the recipient, subject and
 * body into Intent extras, and initView copies each non-null extra into its edit field. Send and
 * save both use SendClickHandler, picked by constructor overload. onBackPressed intercepts back
 * with a bottom dialog whose save and exit buttons run WriteAction. backWithoutPrompt leaves
 * through the framework's own back handling, which skips that dialog.
 */
package com.ralterix.mail.ui.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.koin.core.Koin;

import app.privacy.DialogButtonListener;
import app.privacy.DialogDismissListener;

import app.dialog.BottomDialog;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityWriteBinding;
import com.ralterix.mail.ui.BaseActivity;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import jalvelin.AppSettings;

import common.ViewClickHelper;

import app.mail.ui.SendClickHandler;
import app.mail.ui.WriteAction;
import app.mail.ui.WriteResultHandler;

public final class WriteActivity extends BaseActivity<ActivityWriteBinding> implements KoinComponent {
    public static final int FLAGS = 0;

    /**
     * A static bridge to the private superOnBackPressed, so other code can close the screen
     * without the overridden prompt.
     */
    public static final void backWithoutPrompt(WriteActivity activity) {
        activity.superOnBackPressed();
    }

    /** Opens an empty compose screen. */
    public static void startWrite(Context context) {
        // Null for all three extras makes initView leave every field at its layout default.
        startDraft(context, null, null, null);
    }

    /** Opens the compose screen prefilled from a draft: recipient, subject and body. */
    public static void startDraft(Context context, String receive, String title, String content) {
        Intent intent = new Intent(context, WriteActivity.class);
        intent.putExtra("receive", receive);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the new screen in the
        // caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityWriteBinding binding = getBinding();
        // A missing extra returns null and leaves its field untouched.
        String receive = getIntent().getStringExtra("receive");
        if (receive != null) {
            binding.mustReceiveEt.setText(receive);
        }
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            // Only a non-null title gets the fixed prefix; an empty title still yields the prefix
            // alone.
            binding.mustTitleEt.setText("\u56de\u590d\uff1a".concat(title));
        }
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            binding.mustContentEt.setText(content);
        }
        // Looked up by id instead of through a binding field, and null-checked, so a layout
        // without this view is skipped.
        TextView mustSendTv = binding.getRoot().findViewById(R.id.must_send_tv);
        if (mustSendTv != null) {
            String accountEmail = AppSettings.accountAddress();
            // length() is called directly, so accountAddress must not return null; an empty
            // address shows "-".
            mustSendTv.setText(accountEmail.length() == 0 ? "-" : accountEmail);
        }
        TextView mustBackAny = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new WriteResultHandler(this, 0));
        TextView mustSendAny = binding.mustSendAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSendAny, "mustSendAny");
        // The two-argument overload handles send, and the three-argument one with 0 handles save
        // below.
        ViewClickHelper.setOnClick(mustSendAny, new SendClickHandler(binding, this));
        ShapeTextView mustSaveAny = binding.mustSaveAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
        ViewClickHelper.setOnClick(mustSaveAny, new SendClickHandler(binding, this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Both actions are created up front and handed to the dialog buttons; selectors 3 and 4
        // pick save and exit inside WriteAction.
        WriteAction saveAction = new WriteAction(this, 3);
        WriteAction exitAction = new WriteAction(this, 4);
        BottomDialog dialog = new BottomDialog(this);
        // Inflated with a null root, so the layout's root params take effect only once
        // setContentView attaches it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_write_bottom, null);
        View mustSaveAny = dialogView.findViewById(R.id.must_save_any);
        View mustExitAny = dialogView.findViewById(R.id.must_exit_any);
        View mustCancelAny = dialogView.findViewById(R.id.must_cancel_any);
        // Each button id is optional; a missing one leaves that action unwired.
        if (mustSaveAny != null) {
            ViewClickHelper.setOnClick(mustSaveAny, new DialogButtonListener(saveAction, dialog, 5));
        }
        if (mustExitAny != null) {
            ViewClickHelper.setOnClick(mustExitAny, new DialogButtonListener(exitAction, dialog, 6));
        }
        if (mustCancelAny != null) {
            ViewClickHelper.setOnClick(mustCancelAny, new DialogDismissListener(dialog, 3));
        }
        // With cancel and outside touch disabled, the dialog closes only through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        // Skips showing while the activity is finishing, so no window is added to a closing
        // screen.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Calls the inherited onBackPressed, bypassing the prompt in the override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
