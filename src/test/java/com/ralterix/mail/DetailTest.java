/*
 * Seeds messages on GreenMail, adds the mailbox, opens the main screen's mail centre and drives
 * DetailActivity. It reads a message's fields, deletes it into the trash folder, restores it from
 * there, and deletes a trash message for good. After each step it checks the server folders over a
 * separate IMAP connection and waits for the mail centre's rows and folder counts to follow. Each
 * test gets fresh servers and a HostedScreens reset before and after.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.ActivityDetailBinding;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reading a message from the mail centre, deleting it to the trash, restoring it, deleting for good. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private TestServers servers;
    private GreenMailUser me;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        me = servers.user("me@localhost", "secret");
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    /** The subjects a server folder holds. */
    private List<String> onServer(String folder) throws Exception {
        // Opens its own read-only IMAP session on each call, separate from the app's connection,
        // and closes the store before returning.
        Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect(TestServers.HOST, servers.imapPort(), "me@localhost", "secret");
        Folder f = store.getFolder(folder);
        f.open(Folder.READ_ONLY);
        List<String> subjects = new ArrayList<>();
        // Subjects come back in the folder's message order, which the ordered list comparisons
        // below depend on.
        for (Message m : f.getMessages()) subjects.add(m.getSubject());
        store.close();
        return subjects;
    }

    /**
     * Taps the row showing the subject in the mail centre's list and returns the detail screen
     * that the main activity started.
     */
    private static DetailActivity open(MainActivity main, MailCenterFragment centre, String subject) {
        AppDriver.tap(MailboxSteps.row(centre.getBinding().mustRecyclerView, subject));
        return AppDriver.next(main, DetailActivity.class);
    }

    /**
     * Taps delete, checks that the dialog shows the given question, confirms, then runs the looper
     * until the detail screen is finishing.
     */
    private static void confirmDelete(DetailActivity detail, String question) {
        AppDriver.tap(detail.getBinding().mustDeleteAny);
        View dialog = AppDriver.latestDialog().getWindow().getDecorView();
        assertNotNull(question, AppDriver.findText(dialog, question));
        // The confirm button is found by its text under the dialog's decor view, so a change of
        // wording breaks this lookup.
        AppDriver.tap(AppDriver.findText(dialog, "确定删除"));
        AppDriver.waitFor("the detail closed", detail::isFinishing);
    }

    @Test
    public void readsDeletesToTrashAndRestores() throws Exception {
        HostedScreens.put(servers, me, "INBOX", "keep", new Flags());
        HostedScreens.put(servers, me, "INBOX", "bin me", new Flags());
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = MailCenterTest.openMailCentre(main);
        FragmentMailCenterBinding b = centre.getBinding();
        // The rows are given as "bin me" before "keep", the reverse of the order the messages were
        // put.
        MailCenterTest.waitForRows(centre, "bin me", "keep");

        DetailActivity detail = open(main, centre, "bin me");
        ActivityDetailBinding d = detail.getBinding();
        assertEquals("bin me", d.mustTitleTv.getText().toString());
        assertEquals("you@localhost", d.mustNameTv.getText().toString());
        assertEquals("me@localhost", d.mustReceiveTv.getText().toString());
        assertEquals(16, d.mustTimeTv.getText().length()); // yyyy-MM-dd HH:mm
        assertEquals("body of bin me", d.mustContentTv.getText().toString());
        // The more button is hidden for an inbox message; it shows for the trash copy opened
        // later.
        assertEquals(View.GONE, d.mustMoreAny.getVisibility());

        confirmDelete(detail, "确定删除此邮件吗？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the server's inbox holds only "keep" and the trash folder holds only
        // "bin me".
        assertEquals(Arrays.asList("keep"), onServer("INBOX"));
        assertEquals(Arrays.asList("bin me"), onServer("Deleted Messages"));
        // the mail centre follows (MessageChangedEvent)
        MailCenterTest.waitForRows(centre, "keep");
        // The tab labels carry counts: 1 in the inbox and 1 in the trash after the delete, 0 in
        // sent and drafts.
        assertEquals(Arrays.asList("收件箱(1)", "已发送(0)", "草稿箱(0)", "回收站(1)"), MailboxSteps.rows(b.mustTabRv));

        AppDriver.tap(MailboxSteps.row(b.mustTabRv, "回收站(1)"));
        MailCenterTest.waitForRows(centre, "bin me");
        DetailActivity binned = open(main, centre, "bin me");
        // In the trash the more button is visible; one tap restores the message and closes the
        // detail without a dialog.
        assertEquals(View.VISIBLE, binned.getBinding().mustMoreAny.getVisibility());
        AppDriver.tap(binned.getBinding().mustMoreAny);
        AppDriver.waitFor("the detail closed", binned::isFinishing);
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        // The restored message comes after "keep" in the server's inbox.
        assertEquals(Arrays.asList("keep", "bin me"), onServer("INBOX"));
        assertEquals(Arrays.asList(), onServer("Deleted Messages"));
        // Waiting for no rows: the trash list in the mail centre ends empty after the restore.
        MailCenterTest.waitForRows(centre);
    }

    @Test
    public void deletesForGoodFromTheTrash() throws Exception {
        // Both messages start seen.
        HostedScreens.put(servers, me, "INBOX", "keep", new Flags(Flags.Flag.SEEN));
        HostedScreens.put(servers, me, "Deleted Messages", "old", new Flags(Flags.Flag.SEEN));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = MailCenterTest.openMailCentre(main);
        MailCenterTest.waitForRows(centre, "keep");
        AppDriver.tap(MailboxSteps.row(centre.getBinding().mustTabRv, "回收站(1)"));
        MailCenterTest.waitForRows(centre, "old");

        // A trash message gets a different question from an inbox one, and confirming removes it
        // from the server rather than moving it.
        confirmDelete(open(main, centre, "old"), "确定永久删除此邮件吗？");
        assertEquals(Arrays.asList(), onServer("Deleted Messages"));
        assertEquals(Arrays.asList("keep"), onServer("INBOX"));
        // The trash list in the mail centre ends empty after the permanent delete.
        MailCenterTest.waitForRows(centre);
    }
}
