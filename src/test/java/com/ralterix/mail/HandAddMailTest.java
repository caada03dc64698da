/*
 * Walks a new user from the empty mailbox list on tab 0 through AddMailActivity and the hand-entry
 * form against a GreenMail account. The first test checks the listed rows and the connected mail
 * store in AppSettings. It then checks that a refused second add leaves the first mailbox in use,
 * and that the backend's list on the mailbox screen matches. The second test checks that a wrong
 * password adds nothing anywhere.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import jalvelin.AppSettings;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new user adds a GreenMail mailbox by hand from tab 0's empty view. */
@RunWith(RobolectricTestRunner.class)
public class HandAddMailTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        servers.user("me@localhost", "my secret");
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    @Test
    public void addByHandListsTheMailboxAndConnectsIt() {
        MainActivity main = AppDriver.startMain();
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        AppDriver.tap(AppDriver.findText(tab0.getView(), "添加邮箱"));
        AddMailActivity add = AppDriver.next(main, AddMailActivity.class);
        AppDriver.tap(add.getBinding().mustHandMovementAny);
        HandMovementAddMailActivity hand = AppDriver.next(add, HandMovementAddMailActivity.class);

        MailboxSteps.fillByHand(hand, servers, "me@localhost", "my secret");
        AppDriver.waitFor("the form closed", hand::isFinishing);
        // A successful add closes two screens: the form and the provider choice behind it both
        // finish.
        assertTrue("the provider screen closes too", add.isFinishing());
        AppDriver.waitFor("the mailbox listed", () -> !MailboxSteps.rows(tab0.getBinding().recyclerView).isEmpty());
        // One mailbox yields three rows: its address followed by two fixed action rows.
        assertEquals(Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(tab0.getBinding().recyclerView));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // Listing alone is not enough; the test waits until the shared mail store is connected and
        // remembers this account.
        AppDriver.waitFor("the mail centre connected", () -> AppSettings.store != null && AppSettings.store.isConnected()
                && "me@localhost".equals(AppSettings.lastAccount));

        // a refused add leaves the mailbox in use connected and its sender as it was
        AppDriver.tap(MailboxSteps.row(tab0.getBinding().recyclerView, "添加新邮箱"));
        AddMailActivity again = AppDriver.next(main, AddMailActivity.class);
        AppDriver.tap(again.getBinding().mustHandMovementAny);
        // Clearing earlier toasts makes the next wait stop on the refusal rather than on the
        // success toast already shown.
        ShadowToast.reset();
        MailboxSteps.fillByHand(AppDriver.next(again, HandMovementAddMailActivity.class), servers, "other@localhost", "wrong");
        AppDriver.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // After the refusal, the selected address, the connection and the last account all stay on
        // me@localhost.
        assertEquals("me@localhost", AppSettings.accountAddress());
        assertTrue(AppSettings.store.isConnected() && "me@localhost".equals(AppSettings.lastAccount));

        // the backend keeps it: the mailbox screen lists it too
        MailAccountActivity.LAUNCHER.launch(main);
        MailAccountActivity accounts = AppDriver.next(main, MailAccountActivity.class);
        AppDriver.waitFor("the mailbox screen loaded", () -> !MailboxSteps.rows(accounts.getBinding().mustMailListRv).isEmpty());
        // MailAccountActivity loads its own list yet shows the same three rows, so the add reached
        // the backend and not only the local list.
        assertEquals(Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(accounts.getBinding().mustMailListRv));
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsAdded() throws Exception {
        MainActivity main = AppDriver.startMain();
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        AppDriver.tap(AppDriver.findText(tab0.getView(), "添加邮箱"));
        AddMailActivity add = AppDriver.next(main, AddMailActivity.class);
        AppDriver.tap(add.getBinding().mustHandMovementAny);
        HandMovementAddMailActivity hand = AppDriver.next(add, HandMovementAddMailActivity.class);

        MailboxSteps.fillByHand(hand, servers, "me@localhost", "wrong");
        AppDriver.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请检查您填写的信息是否正确", ShadowToast.getTextOfLatestToast());
        // The form stays open for correction, and neither tab 0 nor the backend list gains a row.
        assertFalse(hand.isFinishing());
        assertEquals(Arrays.asList(), MailboxSteps.rows(tab0.getBinding().recyclerView));
        assertTrue(MailboxSteps.backendList().isEmpty());
    }
}
