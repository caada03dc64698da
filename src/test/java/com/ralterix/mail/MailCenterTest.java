/*
 * Exercises MailCenterFragment, opened as a tab of MainActivity, over a GreenMail mailbox added
 * through HostedScreens. The tests cover the folder tabs with their counts, pull to refresh,
 * opening a message or a draft, read all, the search and write buttons, the empty state and a
 * failed connect. waitForRows gates every check on the fragment being idle and showing an exact
 * list. unreadOnServer checks the server side through a separate JavaMail connection.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;
import com.csxa.mailbox.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.search.SearchActivity;
import java.util.Arrays;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mail centre (tab 1) over a GreenMail mailbox the user has added. */
@RunWith(RobolectricTestRunner.class)
public class MailCenterTest {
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
     * Tapping the bottom-bar entry shows the centre fragment, which is then looked up in the
     * activity.
     */
    static MailCenterFragment openMailCentre(MainActivity main) {
        AppDriver.tap(main.findViewById(R.id.must_mail_center_any));
        return MailboxSteps.fragment(main, MailCenterFragment.class);
    }

    /** Waits until the folder tabs are up, no load runs and the list shows these subjects. */
    static void waitForRows(MailCenterFragment centre, String... subjects) {
        FragmentMailCenterBinding b = centre.getBinding();
        // The check requires that no refresh is running and that the tab and message lists are
        // visible, so a list left over from an earlier load does not match. Subjects must match in
        // order, and calling with no subjects waits for an empty, idle folder.
        AppDriver.waitFor("rows " + Arrays.toString(subjects), () -> !b.refreshLayout.isRefreshing() && MailboxSteps.visible(b.mustTabRv)
                && MailboxSteps.visible(b.mustRecyclerView) && MailboxSteps.rows(b.mustRecyclerView).equals(Arrays.asList(subjects)));
    }

    private int unreadOnServer() throws Exception {
        // A fresh Store separate from the app's own connection, so the count shows what the server
        // holds rather than app state.
        Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect(TestServers.HOST, servers.imapPort(), "me@localhost", "secret");
        Folder inbox = store.getFolder("INBOX");
        // The folder is opened READ_ONLY, so counting cannot mark anything seen.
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
        // Sent holds one message that is already seen. Its tab still shows (1), so the tab figure
        // counts all messages in the folder, while the unread label counts only the three unseen
        // inbox messages.
        HostedScreens.put(servers, me, "Sent Messages", "sent one", new Flags(Flags.Flag.SEEN));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");

        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = openMailCentre(main);
        FragmentMailCenterBinding b = centre.getBinding();
        waitForRows(centre, "third", "second", "first");
        assertEquals(Arrays.asList("收件箱(3)", "已发送(1)", "草稿箱(0)", "回收站(0)"), MailboxSteps.rows(b.mustTabRv));
        assertEquals("未读(3)", b.mustUnreadTv.getText().toString());
        assertEquals("me@localhost", b.titleText.getText().toString());

        // pull to refresh brings what arrived since
        HostedScreens.put(servers, me, "INBOX", "fourth", new Flags());
        // autoRefresh starts the same refresh a pull would. The new fourth message is then listed
        // first and the unread count goes from 3 to 4.
        b.refreshLayout.autoRefresh();
        waitForRows(centre, "fourth", "third", "second", "first");
        assertEquals("未读(4)", b.mustUnreadTv.getText().toString());

        // opening a message shows it and marks it read
        AppDriver.tap(MailboxSteps.row(b.mustRecyclerView, "second"));
        DetailActivity detail = AppDriver.next(main, DetailActivity.class);
        assertEquals("body of second", detail.getBinding().mustContentTv.getText().toString());
        // The label drops from 4 to 3 as soon as the detail opens. The server is updated later, so
        // it is polled for the same figure.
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
        // Only the Sent folder's message is listed after switching tabs.
        waitForRows(centre, "sent one");
    }

    @Test
    public void aDraftOpensInTheEditor() throws Exception {
        // The draft is stored already seen, so the draft tab shows (1) while the inbox stays
        // empty.
        HostedScreens.put(servers, me, "Drafts", "plan", new Flags(Flags.Flag.SEEN));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = openMailCentre(main);
        // With no subjects given, this waits for the empty inbox to finish loading before the
        // draft tab is tapped.
        waitForRows(centre);
        AppDriver.tap(MailboxSteps.row(centre.getBinding().mustTabRv, "草稿箱(1)"));
        waitForRows(centre, "plan");
        AppDriver.tap(MailboxSteps.row(centre.getBinding().mustRecyclerView, "plan"));
        WriteActivity write = AppDriver.next(main, WriteActivity.class);
        // The draft opens in WriteActivity instead of DetailActivity, with its recipient and body
        // filled into the editor.
        assertEquals("me@localhost", write.getBinding().mustReceiveEt.getText().toString());
        assertEquals("body of plan", write.getBinding().mustContentEt.getText().toString());
    }

    @Test
    public void withoutAMailboxTheEmptyViewLeadsToAdding() {
        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = openMailCentre(main);
        FragmentMailCenterBinding b = centre.getBinding();
        AppDriver.waitFor("the empty view", () -> MailboxSteps.visible(b.mustEmptyView));
        // Without a mailbox, neither the folder tabs nor the write button are shown.
        assertFalse(MailboxSteps.visible(b.mustTabRv) || MailboxSteps.visible(b.mustWriteAny));
        AppDriver.tap(b.mustEmptyView.findViewById(R.id.must_add_any));
        AppDriver.next(main, AddMailActivity.class);
    }

    @Test
    public void aMailboxThatCannotConnectSaysSo() throws Exception {
        HostedScreens.put(servers, me, "INBOX", "unseen", new Flags());
        // The password differs from the server's secret, so the connect fails.
        HostedScreens.addMailbox(servers, "me@localhost", "changed");
        MainActivity main = AppDriver.startMain();
        MailCenterFragment centre = openMailCentre(main);
        FragmentMailCenterBinding b = centre.getBinding();
        AppDriver.waitFor("the load ended with a tip", () -> "请检查您填写的信息是否正确".equals(ShadowToast.getTextOfLatestToast())
                && !b.refreshLayout.isRefreshing());
        assertFalse(MailboxSteps.visible(b.mustTabRv) || MailboxSteps.visible(b.mustRecyclerView) || MailboxSteps.visible(b.mustWriteAny));
        // The title falls back to a fixed text instead of the mailbox address, and the tabs, list
        // and write button stay hidden.
        assertEquals("邮件中心", b.titleText.getText().toString());
    }
}
