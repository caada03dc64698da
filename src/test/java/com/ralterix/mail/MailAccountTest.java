/*
 * Drives MailAccountActivity, opened from MainActivity, against test mail servers with two users.
 * It checks that choosing and deleting mailboxes there stays in step with AppSettings, the backend
 * list and the tab 0 list. Mailboxes are registered through HostedScreens before the app starts,
 * so the lists show them in that order followed by the add and delete rows. Both setUp and
 * tearDown reset HostedScreens, so a mailbox or selection from one test cannot reach the next.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.csxa.mailbox.R;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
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

/** Managing mailboxes in MailAccountActivity: list, choose, add, delete with a confirm. */
@RunWith(RobolectricTestRunner.class)
public class MailAccountTest {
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
    public void listChooseAddAndDelete() throws Exception {
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        // addMailbox returns the id the app keeps for the mailbox; it is compared below with
        // AppSettings.getSelectedAccountId().
        int you = HostedScreens.addMailbox(servers, "you@localhost", "secret2");
        MainActivity main = AppDriver.startMain();
        RecyclerView tab0 = MailboxSteps.fragment(main, MainFragment.class).getBinding().recyclerView;
        // Four rows means the two mailboxes plus the add and delete rows. tab0 is kept so the last
        // assertion can check that it follows a deletion made in the other screen.
        AppDriver.waitFor("tab 0 loaded", () -> MailboxSteps.rows(tab0).size() == 4);
        // the host opens the screen (in the app the Whctjy home and the drawer open it)
        MailAccountActivity.LAUNCHER.launch(main);
        MailAccountActivity accounts = AppDriver.next(main, MailAccountActivity.class);
        RecyclerView list = accounts.getBinding().mustMailListRv;
        AppDriver.waitFor("the list loaded", () -> MailboxSteps.rows(list).size() == 4);
        assertEquals(Arrays.asList("me@localhost", "you@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(list));
        // Before any choice is made, position 0 (the first mailbox) is selected, and waitConnected
        // waits for the app to connect it.
        assertEquals(0, accounts.mailAdapter.selectedPosition);
        MailboxSteps.waitConnected(main, "me@localhost");

        AppDriver.tap(MailboxSteps.row(list, "添加新邮箱"));
        assertEquals("the add and delete rows cannot be chosen", 0, accounts.mailAdapter.selectedPosition);
        AppDriver.tap(MailboxSteps.row(list, "you@localhost"));
        // Tapping a mailbox row stores the new id at once, before its connection completes.
        assertEquals(you, AppSettings.getSelectedAccountId());
        MailboxSteps.waitConnected(main, "you@localhost");

        AppDriver.tap(accounts.getBinding().btnAddMail);
        AppDriver.next(accounts, AddMailActivity.class);

        // The delete button acts on the chosen mailbox. After the switch above, the dialog names
        // you@localhost and confirming removes it from this list, the backend and tab 0.
        AppDriver.tap(accounts.findViewById(R.id.btn_delete));
        MailboxSteps.confirm("确定删除\nyou@localhost吗？", "确定删除");
        AppDriver.waitFor("the list updated", () -> MailboxSteps.rows(list).size() == 3);
        assertEquals(Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(list));
        assertEquals(Collections.singletonList("me@localhost"), MailboxSteps.backendList());
        assertEquals("tab 0 follows", Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(tab0));
    }

    @Test
    public void aFailedConnectRevertsTheChoice() throws Exception {
        int me = HostedScreens.addMailbox(servers, "me@localhost", "secret");
        // This password differs from the server's secret2, so connecting to this mailbox fails.
        HostedScreens.addMailbox(servers, "you@localhost", "changed-since");
        MainActivity main = AppDriver.startMain();
        MailAccountActivity.LAUNCHER.launch(main);
        MailAccountActivity accounts = AppDriver.next(main, MailAccountActivity.class);
        RecyclerView list = accounts.getBinding().mustMailListRv;
        AppDriver.waitFor("the list loaded", () -> MailboxSteps.rows(list).size() == 4);
        MailboxSteps.waitConnected(main, "me@localhost");

        AppDriver.tap(MailboxSteps.row(list, "you@localhost"));
        // The revert arrives only after the failed connect answers, so it is waited for; the
        // stored id then still points at the first mailbox.
        AppDriver.waitFor("the choice reverted", () -> accounts.mailAdapter.selectedPosition == 0);
        assertEquals(me, AppSettings.getSelectedAccountId());
    }
}
