/*
 * Writes mail from the mail centre's write button into WriteActivity and checks the outcome on
 * GreenMail. A send reaches the second user's inbox and is counted in the sent folder; a save
 * lands in Drafts and reopening it fills the form. An address without a full domain is refused, a
 * stopped SMTP service leaves the mail on screen, and leaving asks through a dialog. setUp adds
 * the mailbox before starting the main screen and waits for the centre's four folders, so every
 * test begins connected.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.csxa.mailbox.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.ActivityWriteBinding;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import java.util.concurrent.TimeUnit;
import javax.mail.internet.MimeMessage;
import jalvelin.AppSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Writing from the mail centre's write button: send over SMTP, save a draft, reopen it. */
@RunWith(RobolectricTestRunner.class)
public class WriteTest {
    private TestServers servers;
    private GreenMailUser me;
    private MainActivity main;
    private MailCenterFragment centre;
    /**
     * setUp creates this second account without extra folders; it only receives mail.
     */
    private GreenMailUser friend;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        me = servers.user("me@localhost", "secret");
        friend = servers.mail.setUser("friend@test.com", "friend@test.com", "pw");
        AppDriver.forgetScreens();
        HostedScreens.reset();
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        main = AppDriver.startMain();
        centre = connectedCentre(main);
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.forgetScreens();
        HostedScreens.reset();
        servers.stop();
    }

    /** Opens the mail centre tab and waits until the chosen mailbox lists its folders. */
    static MailCenterFragment connectedCentre(MainActivity main) {
        // Tapping the centre button shows the mail centre page; the wait ends once refreshing has
        // stopped and the folder list holds four rows.
        AppDriver.tap(main.findViewById(R.id.must_mail_center_any));
        MailCenterFragment centre = MailboxSteps.fragment(main, MailCenterFragment.class);
        FragmentMailCenterBinding b = centre.getBinding();
        AppDriver.waitFor("the folders", () -> !b.refreshLayout.isRefreshing() && MailboxSteps.rows(b.mustTabRv).size() == 4);
        return centre;
    }

    /**
     * Fills the form but presses no button, so each test decides between send, save or leave.
     */
    private WriteActivity write(String to, String subject, String body) {
        AppDriver.tap(centre.getBinding().mustWriteAny);
        WriteActivity w = AppDriver.next(main, WriteActivity.class);
        ActivityWriteBinding b = w.getBinding();
        b.mustReceiveEt.setText(to);
        b.mustTitleEt.setText(subject);
        b.mustContentEt.setText(body);
        return w;
    }

    /** What reached the second user's inbox. */
    private java.util.List<com.icegreen.greenmail.store.StoredMessage> arrived() throws Exception {
        return servers.mail.getManagers().getImapHostManager().getInbox(friend).getMessages();
    }

    private int drafts() throws Exception {
        return servers.mail.getManagers().getImapHostManager().getFolder(me, "Drafts").getMessageCount();
    }

    /** Lets the mail thread finish what it was given. */
    private static void drain() throws Exception {
        // Submits an empty task and waits up to 20 seconds for it, throwing on timeout. The main
        // looper is then idled so results posted back from the mail thread are applied.
        AppSettings.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        AppDriver.idle();
    }

    private static TextView dialogButton(String text) {
        return AppDriver.findText(AppDriver.latestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void sendsToAnotherMailboxSavesADraftAndReopensIt() throws Exception {
        WriteActivity w = write("friend@test.com", "hello friend", "see you at noon");
        // The sender line shows the connected mailbox.
        assertEquals("me@localhost", ((TextView) w.findViewById(R.id.must_send_tv)).getText().toString());
        AppDriver.tap(w.getBinding().mustSendAny);
        // The activity finishes only after a successful send.
        AppDriver.waitFor("the mail sent", w::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, arrived().size());
        MimeMessage got = arrived().get(0).getMimeMessage();
        assertEquals("hello friend", got.getSubject());
        assertEquals("me@localhost", got.getFrom()[0].toString());
        assertEquals("see you at noon", ((String) got.getContent()).trim());
        // a copy is kept in 已发送
        FragmentMailCenterBinding b = centre.getBinding();
        // The centre's sent tab row shows a count of one after the send.
        AppDriver.waitFor("the sent tab counted", () -> MailboxSteps.rows(b.mustTabRv).contains("已发送(1)"));

        WriteActivity d = write("friend@test.com", "plan", "draft text");
        AppDriver.tap(d.getBinding().mustSaveAny);
        AppDriver.waitFor("the draft saved", d::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, drafts());
        // Saving adds one draft and sends nothing, so the recipient still has only the first mail.
        assertEquals(1, arrived().size());

        // the mail centre counts it in 草稿箱; opening it there fills the form again
        AppDriver.waitFor("the drafts tab counted", () -> MailboxSteps.rows(b.mustTabRv).contains("草稿箱(1)"));
        // Opening the counted draft row lists the saved draft; tapping it starts WriteActivity
        // again with its fields. The subject comes back with the reply prefix.
        AppDriver.tap(MailboxSteps.row(b.mustTabRv, "草稿箱(1)"));
        AppDriver.waitFor("the draft listed", () -> !b.refreshLayout.isRefreshing() && MailboxSteps.rows(b.mustRecyclerView).contains("plan"));
        AppDriver.tap(MailboxSteps.row(b.mustRecyclerView, "plan"));
        ActivityWriteBinding reopened = AppDriver.next(main, WriteActivity.class).getBinding();
        assertEquals("friend@test.com", reopened.mustReceiveEt.getText().toString());
        assertEquals("回复：plan", reopened.mustTitleEt.getText().toString());
        assertEquals("draft text", reopened.mustContentEt.getText().toString().trim());
    }

    @Test
    public void malformedRecipientIsRefusedAndNothingGoesOut() throws Exception {
        // An address with no dot in its domain is refused for both send and save.
        WriteActivity w = write("friend@test", "hi", "text");
        AppDriver.tap(w.getBinding().mustSendAny);
        drain();
        assertEquals("收件人输入有误", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the second check prove that the save produced its own refusal
        // toast.
        ShadowToast.reset();
        AppDriver.tap(w.getBinding().mustSaveAny);
        drain();
        assertEquals("收件人输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
        assertEquals(0, arrived().size());
        assertEquals(0, drafts());
    }

    @Test
    public void failedSendKeepsTheMailOnScreen() throws Exception {
        // Stopping SMTP makes the send fail, after which the activity stays open with the
        // recipient still filled in.
        servers.mail.getSmtp().stopService();
        WriteActivity w = write("friend@test.com", "hi", "text");
        AppDriver.tap(w.getBinding().mustSendAny);
        AppDriver.waitFor("the failure", () -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
        assertEquals("friend@test.com", w.getBinding().mustReceiveEt.getText().toString());
    }

    @Test
    public void leavingAsksToSaveLeaveOrStay() throws Exception {
        WriteActivity w = write("friend@test.com", "kept", "unsent text");
        AppDriver.tap(w.getBinding().mustBackAny);
        assertTrue(AppDriver.latestDialog().isShowing());
        // Cancel closes the dialog and keeps the activity open.
        AppDriver.tap(dialogButton("取消"));
        assertFalse(AppDriver.latestDialog().isShowing());
        assertFalse(w.isFinishing());

        // The system back action shows the same dialog as the back button.
        w.onBackPressed();
        AppDriver.tap(dialogButton("不保存，直接退出"));
        assertTrue(w.isFinishing());
        // Draining waits for pending mail work, so the zero draft count cannot be checked before a
        // late save.
        drain();
        assertEquals(0, drafts());

        WriteActivity again = write("friend@test.com", "kept", "unsent text");
        again.onBackPressed();
        // Saving from the dialog stores one draft, sends nothing and then finishes.
        AppDriver.tap(dialogButton("保存草稿"));
        AppDriver.waitFor("the draft saved", again::isFinishing);
        assertEquals(1, drafts());
        assertEquals(0, arrived().size());
    }
}
