/*
 * Hosts WriteFragment in StubActivity and runs it against GreenMail. A mailbox is added and
 * connected through the main screen's mail centre, then the fragment shows the sender, fills from
 * a ReplyReceivedEvent, sends over SMTP, refuses a bad recipient, saves a draft and clears the
 * form behind a confirm dialog. A send or save is judged finished when the recipient field
 * empties, and the result is then checked on the server's folders. Without a mailbox the fragment
 * opens on its empty view.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentWriteBinding;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.main.WriteFragment;
import events.ReplyReceivedEvent;
import javax.mail.internet.MimeMessage;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WriteFragment in StubActivity sends and saves over the connected mailbox; a reply fills it. */
@RunWith(RobolectricTestRunner.class)
public class WriteFragmentTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        // Earlier screens and hosted state are cleared both before and after each test, so their
        // EventBus subscriptions and mailbox settings cannot affect this one.
        AppDriver.forgetScreens();
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.forgetScreens();
        HostedScreens.reset();
        servers.stop();
    }

    @Test
    public void sendsSavesClearsAndTakesAReply() throws Exception {
        GreenMailUser me = servers.user("me@localhost", "secret");
        // The recipient is made with setUser alone, so only its INBOX exists.
        GreenMailUser friend = servers.mail.setUser("friend@test.com", "friend@test.com", "pw");
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        // the user has chosen the mailbox in the mail centre, which connected it, and left it
        WriteTest.connectedCentre(AppDriver.startMain());
        // Forgetting the main screen removes its EventBus subscription, so the reply event that
        // follows reaches only the fragment.
        AppDriver.forgetScreens();

        StubActivity host = HostedScreens.open(WriteFragment.class);
        WriteFragment write = HostedScreens.fragment(host, WriteFragment.class);
        FragmentWriteBinding b = write.getBinding();
        // it opens on the mailbox in use, with its sender
        assertEquals(View.VISIBLE, b.llContent.getVisibility());
        assertEquals("me@localhost", b.tvSender.getText().toString());

        // a reply fills the form, and send takes it to the other mailbox and empties the form
        EventBus.getDefault().post(new ReplyReceivedEvent("friend@test.com", "lunch", "yes, at noon"));
        AppDriver.idle();
        assertEquals("回复：lunch", b.etSubject.getText().toString());
        AppDriver.tap(b.mustSendAny);
        // The fragment empties the form after a send, which marks its end.
        AppDriver.waitFor("the mail sent", () -> b.etRecipient.length() == 0);
        // Reads the first message in the recipient's inbox straight from GreenMail's IMAP store.
        MimeMessage got = servers.mail.getManagers().getImapHostManager().getInbox(friend).getMessages().get(0).getMimeMessage();
        assertEquals("回复：lunch", got.getSubject());
        assertEquals("yes, at noon", ((String) got.getContent()).trim());

        // a malformed recipient is refused
        b.etRecipient.setText("friend");
        AppDriver.tap(b.mustSendAny);
        assertEquals("收件人输入有误", ShadowToast.getTextOfLatestToast());

        b.etRecipient.setText("friend@test.com");
        b.etSubject.setText("later");
        b.contentEdit.setText("draft");
        AppDriver.tap(b.mustSaveAny);
        AppDriver.waitFor("the draft saved", () -> b.etRecipient.length() == 0);
        // One draft was saved, and the recipient still holds only the earlier message, so saving
        // did not send.
        assertEquals(1, servers.mail.getManagers().getImapHostManager().getFolder(me, "Drafts").getMessageCount());
        assertEquals(1, servers.mail.getManagers().getImapHostManager().getInbox(friend).getMessageCount());

        // clear asks first
        b.etSubject.setText("to be cleared");
        // With text in the form, the back button asks for confirmation; confirming empties the
        // subject.
        AppDriver.tap(b.mustBackAny);
        View dialog = AppDriver.latestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(dialog, "确定清空已编辑的邮件吗？"));
        AppDriver.tap(AppDriver.findText(dialog, "确认清空"));
        assertEquals("", b.etSubject.getText().toString());
    }

    @Test
    public void withNoMailboxItOpensOnTheEmptyView() {
        FragmentWriteBinding b = HostedScreens.fragment(HostedScreens.open(WriteFragment.class), WriteFragment.class).getBinding();
        assertEquals(View.VISIBLE, b.llEmpty.getVisibility());
        assertEquals(View.GONE, b.llContent.getVisibility());
    }
}
