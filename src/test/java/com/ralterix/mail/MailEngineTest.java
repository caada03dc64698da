/*
 * Calls the mail engine in AppSettings directly, against a GreenMail user, passing Kotlin-style
 * callbacks the way the screens do. Each helper turns a success and a failure callback into a
 * CompletableFuture, and await waits on it. answer accepts a result only on the main looper, so an
 * engine that answers from a worker thread fails the test. Tests cover reconnecting, parsing plain
 * and HTML-only messages, moving a message out of the trash, and a mailbox that has an inbox
 * alone.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.core.FolderBean;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MessageBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import jalvelin.AppSettings;
import jalvelin.MessageMoveTask;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mail engine (AppSettings over JavaMail) against GreenMail, called as the app's screens call it. */
@RunWith(RobolectricTestRunner.class)
public class MailEngineTest {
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

    /**
     * The IMAP port string fills two of the constructor's slots and the SMTP port string fills two
     * more, all on TestServers.HOST. The id and the remaining numeric arguments are fixed, so the
     * account matches the test server.
     */
    static MailAccountBean account(TestServers s, String address, String password) {
        String imap = String.valueOf(s.imapPort()), smtp = String.valueOf(s.smtpPort());
        return new MailAccountBean(7, address, password, 0, TestServers.HOST, imap, imap, 0, TestServers.HOST, smtp, smtp, 0);
    }

    /** The engine's answer, which reaches its listener through the main looper. */
    private static <T> T await(CompletableFuture<T> f) throws Exception {
        // The wait polls until the future is done. get() then returns the value, or throws an
        // ExecutionException wrapping whatever the failure callback or answer set.
        AppDriver.waitFor("the engine's answer", f::isDone);
        return f.get();
    }

    /** Completes r as the screens' listeners take the engine's answers: on the main thread only. */
    private static <T> void answer(CompletableFuture<T> r, T value) {
        // Completing with an error off the main looper makes await throw, instead of accepting a
        // result a screen could not safely use.
        if (Looper.myLooper() == Looper.getMainLooper()) r.complete(value);
        else r.completeExceptionally(new AssertionError("answered off the main thread"));
    }

    /** Connects as the mail centre does; gives null on success, else the failure message. */
    private String connect(String password) throws Exception {
        return connect("me@localhost", password);
    }

    private String connect(String address, String password) throws Exception {
        CompletableFuture<String> r = new CompletableFuture<>();
        // Both lambdas return Unit.INSTANCE, since the engine takes Kotlin function types. A
        // success completes with null and a failure completes with the engine's message, so a null
        // return means a connected store.
        AppSettings.connect(account(servers, address, password), () -> {
            answer(r, null);
            return Unit.INSTANCE;
        }, msg -> {
            answer(r, msg);
            return Unit.INSTANCE;
        });
        return await(r);
    }

    private ArrayList<FolderBean> folders() throws Exception {
        CompletableFuture<ArrayList<FolderBean>> r = new CompletableFuture<>();
        AppSettings.loadFolders(list -> {
            // The list is copied so the test keeps its own ArrayList, apart from the one the
            // engine passed in.
            answer(r, new ArrayList<>(list));
            return Unit.INSTANCE;
        }, msg -> {
            r.completeExceptionally(new AssertionError(msg));
            return Unit.INSTANCE;
        });
        return await(r);
    }

    private List<MessageBean> open(String folder) throws Exception {
        CompletableFuture<List<MessageBean>> r = new CompletableFuture<>();
        AppSettings.loadMails(folder, list -> {
            List<MessageBean> beans = new ArrayList<>();
            // parseMessages calls the second argument with each parsed bean, and beans collects
            // them in that order. The final callback answers once parsing ends, and its count is
            // not used.
            MessageBean.parseMessages(list, (soFar, bean) -> beans.add(bean), n -> {
                answer(r, beans);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, msg -> {
            r.completeExceptionally(new AssertionError(msg));
            return Unit.INSTANCE;
        });
        return await(r);
    }

    private String folderNamed(String title) throws Exception {
        // Maps a folder's display title to the name used to open it. An AssertionError is thrown
        // when no folder has that title.
        for (FolderBean f : folders()) if (f.getTitle().equals(title)) return f.getFolderName();
        throw new AssertionError("no folder " + title);
    }

    private void deliver(String subject, String text) throws Exception {
        deliver(me, subject, text);
    }

    private static void deliver(GreenMailUser to, String subject, String text) throws Exception {
        // Each plain-text message is from Ann, sent now, and put straight into the user's INBOX by
        // GreenMail, without going through SMTP.
        MimeMessage m = new MimeMessage(Session.getInstance(new java.util.Properties()));
        m.setFrom(new InternetAddress("ann@localhost", "Ann"));
        m.setRecipients(Message.RecipientType.TO, to.getEmail());
        m.setSubject(subject);
        m.setText(text);
        m.setSentDate(new java.util.Date());
        to.deliver(m);
    }

    @Test
    public void reconnectingTheSameMailboxClosesTheStoreBefore() throws Exception {
        assertEquals(null, connect("secret"));
        // The store from the first connect is kept so the test can check that the second connect
        // to the same mailbox disconnected it.
        Store first = AppSettings.store;
        assertEquals(null, connect("secret"));
        assertFalse(first.isConnected());
    }

    @Test
    public void parsesAnHtmlOnlyMessageToItsText() throws Exception {
        deliver("Lunch", "see you at noon");
        MimeMessage mixed = new MimeMessage(Session.getInstance(new java.util.Properties()));
        mixed.setFrom(new InternetAddress("bob@localhost", "Bob"));
        mixed.setRecipients(Message.RecipientType.TO, "Me <me@localhost>");
        mixed.setSubject("Report");
        MimeMultipart parts = new MimeMultipart("alternative");
        MimeBodyPart html = new MimeBodyPart();
        // The only part is text/html inside an alternative multipart, and the parsed content is
        // expected as its text with the tags removed.
        html.setContent("<p>figures <b>inside</b></p>", "text/html; charset=UTF-8");
        parts.addBodyPart(html);
        mixed.setContent(parts);
        mixed.setSentDate(new java.util.Date(1_700_000_000_000L));
        me.deliver(mixed);
        assertEquals(null, connect("secret"));
        List<MessageBean> inbox = open(folderNamed("收件箱"));
        assertEquals(2, inbox.size());
        // The message delivered last is listed first, so index 0 is Report and index 1 is Lunch.
        MessageBean report = inbox.get(0), lunch = inbox.get(1);
        assertEquals("Report", report.getTitle());
        assertEquals("figures inside", report.getContent());
        assertEquals("Bob", report.getSender());
        assertEquals("bob@localhost", report.getSenderAccount());
        // The display name is taken from the "Me <me@localhost>" header, and the bare address is
        // kept apart from it.
        assertEquals("Me", report.getRecipient());
        assertEquals("me@localhost", report.getRecipientAccount());
        assertEquals(1_700_000_000_000L, report.getSendTime());
        assertEquals("see you at noon", lunch.getContent());
        assertEquals("ann@localhost", lunch.getSenderAccount());
        assertFalse(lunch.isRead() || report.isRead() || lunch.isSend());
    }

    private String move(Message m, int action) throws Exception {
        CompletableFuture<String> r = new CompletableFuture<>();
        // The task runs on the engine's executor and gets the message, a failure callback that
        // takes a text, a success callback and the action code. The future completes with the
        // failure text, or with null on success.
        AppSettings.executor.execute(new MessageMoveTask(m, msg -> {
            r.complete(msg);
            return Unit.INSTANCE;
        }, () -> {
            r.complete(null);
            return Unit.INSTANCE;
        }, action));
        return await(r);
    }

    @Test
    public void aMessageNeitherFromNorToThisMailboxStaysInTheTrash() throws Exception {
        assertEquals(null, connect("secret"));
        String trash = folderNamed("回收站");
        MimeMessage stray = new MimeMessage(Session.getInstance(new java.util.Properties()));
        stray.setFrom("ann@localhost");
        stray.setRecipients(Message.RecipientType.TO, "bob@localhost");
        stray.setSubject("Stray");
        stray.setText("not ours");
        // Stored straight into the server's "Deleted Messages" folder, bypassing delivery. The
        // message is from Ann to Bob and neither address is this mailbox.
        servers.mail.getManagers().getImapHostManager().getFolder(me, "Deleted Messages").store(stray);
        // Action 1 on the trash message fails with this text, and reopening the trash shows the
        // message still there.
        assertEquals("恢复失败", move(open(trash).get(0).getMessage(), 1));
        assertEquals("Stray", open(trash).get(0).getTitle());
    }

    @Test
    public void aMailboxWithOnlyAnInboxRefusesDeletingAndDrafts() throws Exception {
        // setUser creates a mailbox that has only an INBOX, and the Keep message is delivered into
        // it.
        deliver(servers.mail.setUser("bare@localhost", "bare@localhost", "pw"), "Keep", "stays");
        assertEquals(null, connect("bare@localhost", "pw"));
        List<FolderBean> folders = folders();
        // Only the inbox is listed, so the lookups by trash or draft title used by the other tests
        // would find nothing here.
        assertEquals(1, folders.size());
        assertEquals("收件箱", folders.get(0).getTitle());
        // with no trash the delete fails and the message is not removed
        assertEquals("删除失败", move(open("INBOX").get(0).getMessage(), 0));
        assertEquals("Keep", open("INBOX").get(0).getTitle());
        CompletableFuture<String> saved = new CompletableFuture<>();
        // send takes a recipient, subject, body, the two callbacks and a trailing flag set to
        // true. It is answered on the main thread with the failure text shown below.
        AppSettings.send("you@localhost", "Later", "not yet", () -> {
            answer(saved, null);
            return Unit.INSTANCE;
        }, msg -> {
            answer(saved, msg);
            return Unit.INSTANCE;
        }, true);
        assertEquals("保存失败", await(saved));
    }
}
