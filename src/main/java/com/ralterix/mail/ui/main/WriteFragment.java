package com.ralterix.mail.ui.main;

import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentWriteBinding;
import com.ralterix.mail.ui.BaseFragment;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.ReplyReceivedEvent;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.WriteFragmentClickHandler;
import app.mail.actions.WriteSendHandler;

import jalvelin.AppSettings;

/**
 * Compose screen. It is prefilled from reply events and switches between the form and an empty
 * state depending on whether an account is selected.
 */
public final class WriteFragment extends BaseFragment<FragmentWriteBinding> {
    public static final int $stable = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveEvent(final ReplyReceivedEvent replyReceivedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyReceivedEvent, "event");
        FragmentWriteBinding fragmentWriteBinding = (FragmentWriteBinding) getBinding();
        fragmentWriteBinding.etRecipient.setText(replyReceivedEvent.recipient);
        fragmentWriteBinding.etSubject.setText("回复：" + replyReceivedEvent.subject);
        fragmentWriteBinding.contentEdit.setText(replyReceivedEvent.text);
    }

    @Override // com.ralterix.mail.ui.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_write;
    }

    @Override // com.ralterix.mail.ui.BaseFragment
    public final void initView() {
        FragmentWriteBinding fragmentWriteBinding = (FragmentWriteBinding) getBinding();
        TextView mustBackAny = fragmentWriteBinding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new WriteFragmentClickHandler(this, 0));
        ShapeLinearLayout mustSendAny = fragmentWriteBinding.mustSendAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSendAny, "mustSendAny");
        // One handler class serves both buttons. The last argument picks the action: 0 for send, 1
        // for save. It gets the binding so it can read the fields.
        ViewClickHelper.setOnClick(mustSendAny, new WriteSendHandler(fragmentWriteBinding, this, 0));
        TextView mustSaveAny = fragmentWriteBinding.mustSaveAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
        ViewClickHelper.setOnClick(mustSaveAny, new WriteSendHandler(fragmentWriteBinding, this, 1));
        ShapeLinearLayout mustAddAny = fragmentWriteBinding.mustAddAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustAddAny, "mustAddAny");
        ViewClickHelper.setOnClick(mustAddAny, new WriteFragmentClickHandler(this, 4));
    }

    @Override // com.ralterix.mail.ui.BaseFragment
    public final void initData() {
        // Opens in the state of the mailbox in use: the form with its sender, or the empty view.
        onCurMailChangeEvent(new AccountSelectedEvent(AppSettings.account));
    }

    /**
     * Empties recipient, subject and content only. The sender label and the button visibility stay
     * as they are.
     */
    public static final void clearFields(WriteFragment fragment) {
        FragmentWriteBinding fragmentWriteBinding = (FragmentWriteBinding) fragment.getBinding();
        fragmentWriteBinding.etRecipient.setText("");
        fragmentWriteBinding.etSubject.setText("");
        fragmentWriteBinding.contentEdit.setText("");
    }

    @Override // com.ralterix.mail.ui.BaseFragment
    public void lazyLoad() {
    }

    @Override // com.ralterix.mail.ui.BaseFragment
    public boolean needsEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent accountSelectedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountSelectedEvent, "event");
        if (accountSelectedEvent.account != null) {
            FragmentWriteBinding fragmentWriteBinding = (FragmentWriteBinding) getBinding();
            View llContent = fragmentWriteBinding.llContent;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llContent, "llContent");
            llContent.setVisibility(0);
            View llEmpty = fragmentWriteBinding.llEmpty;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llEmpty, "llEmpty");
            llEmpty.setVisibility(8);
            ExecutorService executorService = AppSettings.executor;
            // The sender comes from the stored current address, not from the event's account.
            String address = AppSettings.accountAddress();
            fragmentWriteBinding.tvSender.setText(address);
            View mustBackAny = fragmentWriteBinding.mustBackAny;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
            mustBackAny.setVisibility(0);
            View mustSaveAny = fragmentWriteBinding.mustSaveAny;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny, "mustSaveAny");
            mustSaveAny.setVisibility(0);
            return;
        }
        FragmentWriteBinding fragmentWriteBinding2 = (FragmentWriteBinding) getBinding();
        View llContent2 = fragmentWriteBinding2.llContent;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llContent2, "llContent");
        llContent2.setVisibility(8);
        View llEmpty2 = fragmentWriteBinding2.llEmpty;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llEmpty2, "llEmpty");
        llEmpty2.setVisibility(0);
        View mustBackAny2 = fragmentWriteBinding2.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustBackAny2, "mustBackAny");
        mustBackAny2.setVisibility(8);
        View mustSaveAny2 = fragmentWriteBinding2.mustSaveAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSaveAny2, "mustSaveAny");
        mustSaveAny2.setVisibility(8);
    }
}
