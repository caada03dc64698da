package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.csxa.mailbox.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.search.SearchActivity;
import java.util.Arrays;
import java.util.List;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the mail centre (tab 1) over a GreenMail mailbox the user has added. */
@RunWith(RobolectricTestRunner.class)
public class J8MailCenterTest {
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

    static MailCenterFragment openMailCentre(MainActivity main) {
        AppDriver.tap(main.findViewById(R.id.must_mail_center_any));
        return MailboxSteps.fragment(main, MailCenterFragment.class);
    }

    static void waitForRows(MailCenterFragment centre, int n) {
        FragmentMailCenterBinding b = centre.getBinding();
        AppDriver.waitFor(n + " rows", () -> !b.refreshLayout.isRefreshing() && b.mustRecyclerView.getVisibility() == android.view.View.VISIBLE
                && MailboxSteps.rows(b.mustRecyclerView).size() == n);
    }

    private int unreadOnServer() throws Exception {
        Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect(TestServers.HOST, servers.imapPort(), "me@localhost", "secret");
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        int n = inbox.getUnreadMessageCount();
        store.close();
        return n;
    }

    @Test
    public void showsFoldersAndInboxRefreshesOpensAndReadsAll() throws Exception {
        HostedScreens.put(servers, me, "INBOX", "first", new Flags());
        HostedScreens.put(servers, me, "INBOX", "second", new Flags());
        HostedScreens.put(servers, me, "INBOX", "third", new Flags());
        HostedScreens.put(servers, me, "Sent Messages", "sent one", new Flags(Flags.Flag.SEEN));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");

        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = openMailCentre(main);
        FragmentMailCenterBinding b = centre.getBinding();
        waitForRows(centre, 3);
        assertEquals(Arrays.asList("收件箱(3)", "已发送(1)", "草稿箱(0)", "回收站(0)"), MailboxSteps.rows(b.mustTabRv));
        assertEquals(Arrays.asList("third", "second", "first"), MailboxSteps.rows(b.mustRecyclerView));
        assertEquals("未读(3)", b.mustUnreadTv.getText().toString());
        assertEquals("me@localhost", b.titleText.getText().toString());

        // pull to refresh brings what arrived since
        HostedScreens.put(servers, me, "INBOX", "fourth", new Flags());
        b.refreshLayout.autoRefresh();
        waitForRows(centre, 4);
        assertEquals("未读(4)", b.mustUnreadTv.getText().toString());

        // opening a message shows it and marks it read
        AppDriver.tap(MailboxSteps.row(b.mustRecyclerView, "second"));
        DetailActivity detail = AppDriver.next(main, DetailActivity.class);
        assertEquals("body of second", detail.getBinding().mustContentTv.getText().toString());
        assertEquals("未读(3)", b.mustUnreadTv.getText().toString());
        AppDriver.waitFor("seen on the server", () -> {
            try {
                return unreadOnServer() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        AppDriver.tap(b.mustReadAllAny);
        assertEquals("未读(0)", b.mustUnreadTv.getText().toString());
        AppDriver.waitFor("all seen on the server", () -> {
            try {
                return unreadOnServer() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        AppDriver.tap(b.mustSearchAny);
        AppDriver.next(main, SearchActivity.class);
        AppDriver.tap(b.mustWriteAny);
        AppDriver.next(main, WriteActivity.class);

        // another folder tab
        AppDriver.tap(MailboxSteps.row(b.mustTabRv, "已发送(1)"));
        waitForRows(centre, 1);
        assertEquals(Arrays.asList("sent one"), MailboxSteps.rows(b.mustRecyclerView));
    }
}
