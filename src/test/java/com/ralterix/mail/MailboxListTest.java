/*
 * Checks tab 0 of MainActivity (MainFragment), which lists the user's mailboxes from the backend
 * followed by the add and delete rows. Tests choose a mailbox, delete the chosen one after a
 * confirm, revert the choice when its connect fails, and go from an empty list to one mailbox and
 * back. Each result is checked in the list rows, in AppSettings' selected id and in the backend
 * list.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import jalvelin.AppSettings;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tab 0 lists the user's mailboxes from the backend; choosing, reverting, refreshing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MailboxListTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        servers.user("me@localhost", "secret");
        servers.user("you@localhost", "secret2");
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    @Test
    public void chooseAndDeleteAMailbox() throws Exception {
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        int you = HostedScreens.addMailbox(servers, "you@localhost", "secret2");
        MainActivity main = AppDriver.startMain();
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        RecyclerView list = tab0.getBinding().recyclerView;
        AppDriver.waitFor("the list loaded", () -> !MailboxSteps.rows(list).isEmpty());
        // Two mailboxes plus the add and delete rows give four rows, in the order they were
        // registered.
        assertEquals(Arrays.asList("me@localhost", "you@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(list));
        // Waits for the initial connect to finish before a new choice is made.
        MailboxSteps.waitSettled(main);

        AppDriver.tap(MailboxSteps.row(list, "you@localhost"));
        assertEquals(you, AppSettings.getSelectedAccountId());
        MailboxSteps.waitConnected(main, "you@localhost");

        // The delete row removes the chosen mailbox, so after choosing you@localhost only
        // me@localhost remains, and the app connects it again.
        AppDriver.tap(MailboxSteps.row(list, "删除此邮箱"));
        MailboxSteps.confirm("确定删除此邮箱吗？", "确定删除");
        AppDriver.waitFor("the list updated", () -> MailboxSteps.rows(list).size() == 3);
        assertEquals(Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(list));
        assertEquals(Collections.singletonList("me@localhost"), MailboxSteps.backendList());
        MailboxSteps.waitConnected(main, "me@localhost");
    }

    @Test
    public void aFailedConnectRevertsTheChoice() throws Exception {
        int me = HostedScreens.addMailbox(servers, "me@localhost", "secret");
        // This password differs from the server's secret2, so choosing this mailbox fails to
        // connect.
        HostedScreens.addMailbox(servers, "you@localhost", "changed-since");
        MainActivity main = AppDriver.startMain();
        RecyclerView list = MailboxSteps.fragment(main, MainFragment.class).getBinding().recyclerView;
        AppDriver.waitFor("the list loaded", () -> MailboxSteps.rows(list).size() == 4);
        MailboxSteps.waitSettled(main);

        AppDriver.tap(MailboxSteps.row(list, "you@localhost"));
        AppDriver.waitFor("the choice reverted", () -> AppSettings.getSelectedAccountId() == me);
        // Both the stored id and the adapter's highlighted position go back to the first mailbox.
        assertEquals(0, MailboxSteps.fragment(main, MainFragment.class).mailAdapter.selectedPosition);
    }

    @Test
    public void emptyListThenPullToRefreshThenDeleteTheLast() throws Exception {
        MainActivity main = AppDriver.startMain();
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        RecyclerView list = tab0.getBinding().recyclerView;
        // No mailbox is registered yet, so the fragment shows its empty text instead of rows.
        assertNotNull("the empty view", AppDriver.findText(tab0.getView(), "暂无邮箱，快去添加吧"));

        // The mailbox is added after the screen has loaded, so it appears only after a refresh.
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        tab0.onRefresh(tab0.getBinding().refreshLayout); // what a completed pull calls
        // Three rows means the one mailbox plus the add and delete rows.
        AppDriver.waitFor("the refreshed list", () -> MailboxSteps.rows(list).size() == 3);
        assertEquals("me@localhost", MailboxSteps.rows(list).get(0));

        AppDriver.tap(MailboxSteps.row(list, "删除此邮箱"));
        MailboxSteps.confirm("确定删除此邮箱吗？", "确定删除");
        // Deleting the last mailbox empties the list completely: the add and delete rows go too,
        // and the selected id falls to 0.
        AppDriver.waitFor("the list emptied", () -> MailboxSteps.rows(list).isEmpty());
        assertTrue(MailboxSteps.backendList().isEmpty());
        assertEquals(0, AppSettings.getSelectedAccountId());
        assertNotNull("the empty view again", AppDriver.findText(tab0.getView(), "暂无邮箱，快去添加吧"));
    }
}
