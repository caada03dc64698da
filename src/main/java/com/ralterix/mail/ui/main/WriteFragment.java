/*
 * Backs the compose screen. It wires the back, send, save and add views to click handlers and
 * fills recipient, subject and body when a ReplyReceivedEvent arrives. AccountSelectedEvents
 * switch it between the form and an empty view, depending on whether they carry a mailbox.
 * initData applies the mailbox already held in AppSettings.account, so the screen is in the right
 * state before any event comes. clearFields empties the three text fields.
 */
package com.ralterix.mail.ui.main;

import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentWriteBinding;
import com.ralterix.mail.ui.BaseFragment;


import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.ReplyReceivedEvent;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.WriteFragmentClickHandler;
import app.mail.actions.WriteSendHandler;

import jalvelin.AppSettings;

public final class WriteFragment extends BaseFragment<FragmentWriteBinding> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveEvent(final ReplyReceivedEvent replyReceivedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyReceivedEvent, "event");
        FragmentWriteBinding binding = getBinding();
        binding.etRecipient.setText(replyReceivedEvent.recipient);
        binding.etSubject.setText("回复：" + replyReceivedEvent.subject);
        binding.contentEdit.setText(replyReceivedEvent.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write;
    }

    @Override
    public final void initView() {
        FragmentWriteBinding binding = getBinding();
        TextView mustBackAny = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new WriteFragmentClickHandler(this, 0));
        ShapeLinearLayout mustSendAny = binding.mustSendAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSendAny, "mustSendAny");
        // Send and save share WriteSendHandler with the binding and differ only in the int passed;
        // back and add share WriteFragmentClickHandler the same way.
        ViewClickHelper.setOnClick(mustSendAny, new WriteSendHandler(binding, this, 0));
        TextView mustSaveAny = binding.mustSaveAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
        ViewClickHelper.setOnClick(mustSaveAny, new WriteSendHandler(binding, this, 1));
        ShapeLinearLayout mustAddAny = binding.mustAddAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustAddAny, "mustAddAny");
        ViewClickHelper.setOnClick(mustAddAny, new WriteFragmentClickHandler(this, 4));
    }

    @Override
    public final void initData() {
        // Opens in the state of the mailbox in use: the form with its sender, or the empty view.
        onCurMailChangeEvent(new AccountSelectedEvent(AppSettings.account));
    }

    /**
     * It is static and takes the fragment, so any code holding a WriteFragment can call it. It
     * sets each of the three fields to an empty string and leaves the sender line and view
     * visibility untouched.
     */
    public static final void clearFields(WriteFragment fragment) {
        FragmentWriteBinding binding = fragment.getBinding();
        binding.etRecipient.setText("");
        binding.etSubject.setText("");
        binding.contentEdit.setText("");
    }

    /**
     * Does nothing; this screen has no deferred loading.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public boolean needsEventBus() {
        // Returns true so that both @Subscribe handlers here receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent accountSelectedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountSelectedEvent, "event");
        if (accountSelectedEvent.account != null) {
            FragmentWriteBinding binding = getBinding();
            View llContent = binding.llContent;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llContent, "llContent");
            llContent.setVisibility(View.VISIBLE);
            View llEmpty = binding.llEmpty;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llEmpty, "llEmpty");
            llEmpty.setVisibility(View.GONE);
            String address = AppSettings.accountAddress();
            binding.tvSender.setText(address);
            View mustBackAny = binding.mustBackAny;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
            mustBackAny.setVisibility(View.VISIBLE);
            View mustSaveAny = binding.mustSaveAny;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
            mustSaveAny.setVisibility(View.VISIBLE);
            // Returning here skips the no-mailbox branch below, which hides the form, back and
            // save views and shows the empty view; neither path changes the send or add views'
            // visibility.
            return;
        }
        FragmentWriteBinding binding = getBinding();
        View llContent = binding.llContent;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llContent, "llContent");
        llContent.setVisibility(View.GONE);
        View llEmpty = binding.llEmpty;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llEmpty, "llEmpty");
        llEmpty.setVisibility(View.VISIBLE);
        View mustBackAny = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        mustBackAny.setVisibility(View.GONE);
        View mustSaveAny = binding.mustSaveAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
        mustSaveAny.setVisibility(View.GONE);
    }
}
