/*
 * Hosts CscmMainFragment in StubActivity through HostedScreens and checks two paths. With a stored
 * mailbox seeded on GreenMail, the fragment connects that account's store. Its first and third
 * buttons then each start a StubActivity hosting the mail centre, which lists the seeded inbox or
 * trash message. With no mailbox, the second and third buttons show a dialog: cancel leaves the
 * screen where it is, and confirm starts the add-mailbox screen.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import android.widget.TextView;
import com.csxa.mailbox.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.main.CscmMainFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;
import javax.mail.Flags;
import jalvelin.AppSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Cscm home in StubActivity connects the stored mailbox; its buttons open the mail centre on a folder. */
@RunWith(RobolectricTestRunner.class)
public class CscmMainTest {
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

    @Test
    public void buttonsOpenTheMailCentreOnInboxAndTrash() throws Exception {
        // One unseen message in INBOX and one seen message in the trash folder, so each opened
        // folder has exactly one subject to wait for.
        HostedScreens.put(servers, me, "INBOX", "hello inbox", new Flags());
        HostedScreens.put(servers, me, "Deleted Messages", "old trash", new Flags(Flags.Flag.SEEN));
        // addMailbox returns the stored account's id, which is checked below as the selection
        // after connecting.
        int id = HostedScreens.addMailbox(servers, "me@localhost", "secret");
        StubActivity home = HostedScreens.open(CscmMainFragment.class);
        CscmMainFragment cscm = HostedScreens.fragment(home, CscmMainFragment.class);
        // The connection is made outside the main looper. waitFor keeps running the looper until
        // AppSettings.store is set and connected, for up to 60 s.
        AppDriver.waitFor("the stored mailbox connected", () -> AppSettings.store != null && AppSettings.store.isConnected());
        assertEquals(id, AppSettings.getSelectedAccountId());

        AppDriver.tap(cscm.getBinding().btn1);
        StubActivity inbox = AppDriver.next(home, StubActivity.class);
        // Fails if the new StubActivity does not host the mail centre, before waiting on its rows.
        HostedScreens.fragment(inbox, MailCenterFragment.class);
        AppDriver.waitFor("the inbox listed", () -> AppDriver.findText(inbox.getWindow().getDecorView(), "hello inbox") != null);
        assertEquals("收件箱", ((TextView) inbox.findViewById(R.id.tv_title)).getText().toString());

        // The home activity stays in place after the inbox opens, so btn3 is tapped on the same
        // fragment and its intent is read from home again.
        AppDriver.tap(cscm.getBinding().btn3);
        StubActivity trash = AppDriver.next(home, StubActivity.class);
        AppDriver.waitFor("the trash listed", () -> AppDriver.findText(trash.getWindow().getDecorView(), "old trash") != null);
        assertEquals("回收站", ((TextView) trash.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutMailboxTheDialogLeadsToAddMailbox() throws Exception {
        StubActivity home = HostedScreens.open(CscmMainFragment.class);
        CscmMainFragment cscm = HostedScreens.fragment(home, CscmMainFragment.class);
        AppDriver.tap(cscm.getBinding().btn2);
        Dialog dialog = AppDriver.latestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; no intent is queued on the home activity.
        AppDriver.tap(dialog.findViewById(R.id.must_cancel_tv));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The third button shows the same dialog, and confirming it starts AddMailActivity.
        AppDriver.tap(cscm.getBinding().btn3);
        Dialog again = AppDriver.latestDialog();
        AppDriver.tap(again.findViewById(R.id.must_confirm_tv));
        assertFalse(again.isShowing());
        assertEquals(AddMailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
