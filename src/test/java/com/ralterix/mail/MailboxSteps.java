package com.ralterix.mail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.csxa.mailbox.R;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import jalvelin.AppSettings;
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ErrorResult;
import network.SuccessResult;
import org.koin.java.KoinJavaComponent;
import repository.SettingsRepository;
import java.util.List;

/** Shared steps of the mailbox tests. */
final class MailboxSteps {
    private MailboxSteps() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a);
    }

    /** The titles of the rows a list shows, top to bottom. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.must_title_tv);
            if (t != null) titles.add(t.getText().toString());
        }
        return titles;
    }

    /** The row whose title is text, as the user sees it. */
    static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Fills in the hand-add form for a plain (no SSL) mailbox on the test's GreenMail and taps add. */
    static void fillByHand(HandMovementAddMailActivity hand, TestServers s, String address, String password) {
        ActivityHandMovementAddMailBinding b = hand.getBinding();
        b.mustAccountEt.setText(address);
        b.mustPasswordEt.setText(password);
        b.mustImapHostEt.setText(TestServers.HOST);
        b.mustImapPortEt.setText(String.valueOf(s.imapPort()));
        b.mustSmtpHostEt.setText(TestServers.HOST);
        b.mustSmtpPortEt.setText(String.valueOf(s.smtpPort()));
        AppDriver.tap(b.mustImapSslIv); // IMAP SSL off
        AppDriver.tap(b.mustSmtpSslIv); // SMTP SSL off
        AppDriver.tap(b.mustAddAny);
    }

    /** The addresses the backend keeps for the app's user. */
    static List<String> backendList() throws InterruptedException {
        SettingsRepository repo = KoinJavaComponent.get(SettingsRepository.class);
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.listEmail(cont));
        if (r instanceof ErrorResult) throw new AssertionError(((ErrorResult) r).error);
        List<String> addresses = new ArrayList<>();
        for (EmailListResponse.EmailInfo info : ((EmailListResponse) ((SuccessResult) r).data).getList())
            addresses.add(info.getMail_account());
        return addresses;
    }

    /** Taps the confirm button of the dialog on top, after checking what it asks. */
    static void confirm(String question, String button) {
        View root = AppDriver.latestDialog().getWindow().getDecorView();
        if (AppDriver.findText(root, question) == null) throw new AssertionError("the dialog does not ask " + question);
        AppDriver.tap(AppDriver.findText(root, button));
    }

    static boolean visible(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    /**
     * Waits until the mail centre (tab 1 of main) is connected to address and its refresh has
     * ended, as a user sees it before choosing another mailbox (a choice made while it still
     * refreshes is not taken up by the mail centre).
     */
    static void waitConnected(FragmentActivity main, String address) {
        MailCenterFragment centre = fragment(main, MailCenterFragment.class);
        AppDriver.waitFor("the mail centre connected to " + address, () -> AppSettings.store != null && AppSettings.store.isConnected()
                && address.equals(AppSettings.lastAccount) && centre.getBinding().refreshLayout.getState() == RefreshState.None);
    }

    /**
     * Waits until the mail centre is done with the mailbox it was given, if any. (At the start the
     * first list's choice can come before the mail-centre page is made, when the backend answers
     * before the first layout; then it has none.)
     */
    static void waitSettled(FragmentActivity main) {
        MailCenterFragment centre = fragment(main, MailCenterFragment.class);
        AppDriver.waitFor("the mail centre settled", () -> centre.getBinding().refreshLayout.getState() == RefreshState.None
                && (centre.currentAccount == null || AppSettings.store != null && AppSettings.store.isConnected()
                && centre.currentAccount.getMailAccount().equals(AppSettings.lastAccount)));
    }
}
