/*
 * Hosts MailCenterDrawerFragment in StubActivity over GreenMail users and checks it end to end.
 * The tests open the drawer to switch folders, switch and delete mailboxes through
 * MailAccountActivity, mark the inbox read on the server, and follow the search, write and add
 * entry points. Messages and mailboxes are set up through HostedScreens before the fragment opens.
 * The drawer's views are read through the fragment's binding, and text anywhere on screen is found
 * through the activity's decor view.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.core.view.GravityCompat;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.search.SearchActivity;
import javax.mail.Flags;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer mail centre in StubActivity: folders and mailboxes from the drawer, search, write, read all. */
@RunWith(RobolectricTestRunner.class)
public class MailCenterDrawerTest {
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
     * True when any view under the activity's decor view shows this exact text. It is used to tell
     * which folder's messages are listed.
     */
    private static boolean shows(StubActivity a, String text) {
        return AppDriver.findText(a.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void drawerSwitchesFoldersAndMailboxes() throws Exception {
        GreenMailUser you = servers.user("you@localhost", "secret");
        // me gets one unread inbox message and one read message in "Deleted Messages", and you
        // gets one inbox message. Each mailbox's listing is told apart by these subjects.
        HostedScreens.put(servers, me, "INBOX", "hello inbox", new Flags());
        HostedScreens.put(servers, me, "Deleted Messages", "old trash", new Flags(Flags.Flag.SEEN));
        HostedScreens.put(servers, you, "INBOX", "for you", new Flags());
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        HostedScreens.addMailbox(servers, "you@localhost", "secret");
        StubActivity a = HostedScreens.open(MailCenterDrawerFragment.class);
        MailCenterDrawerFragment f = HostedScreens.fragment(a, MailCenterDrawerFragment.class);
        FragmentMailCenterDrawerBinding b = f.getBinding();
        AppDriver.waitFor("the inbox listed", () -> shows(a, "hello inbox"));
        // Before any folder is chosen, the header shows the inbox title and the first registered
        // mailbox.
        assertEquals("收件箱", b.unreadSizeText.getText().toString());
        assertEquals("me@localhost", b.accountText.getText().toString());

        AppDriver.tap(b.menuIcon);
        // The wait needs both the frame check and the open state, because the drawer opens through
        // an animation rather than at the tap.
        AppDriver.waitFor("the drawer open", () -> HostedScreens.frame(a) && b.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The folder titled 回收站 lists the message put in "Deleted Messages", and the inbox message
        // goes away.
        AppDriver.tap(HostedScreens.row(b.mustTabRv, "回收站"));
        AppDriver.waitFor("the trash listed", () -> shows(a, "old trash") && !shows(a, "hello inbox"));
        // Choosing a folder also closes the drawer, and the header title changes to the chosen
        // folder.
        AppDriver.waitFor("the drawer closed", () -> HostedScreens.frame(a) && !b.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("回收站", b.unreadSizeText.getText().toString());

        // The account row opens MailAccountActivity. Choosing a mailbox there reloads the drawer
        // with that mailbox's inbox and address.
        AppDriver.tap(b.constraintLayout);
        MailAccountActivity accounts = AppDriver.next(a, MailAccountActivity.class);
        AppDriver.waitFor("the mailboxes listed", () -> accounts.mailList.size() >= 2);
        AppDriver.tap(HostedScreens.row(accounts.getBinding().mustMailListRv, "you@localhost"));
        AppDriver.waitFor("the other mailbox listed", () -> shows(a, "for you"));
        assertEquals("you@localhost", b.accountText.getText().toString());

        // deleting the mailbox in use: the drawer connects the one left
        AppDriver.tap(accounts.findViewById(com.csxa.mailbox.R.id.btn_delete));
        // The confirm button is found by its text in the latest dialog's window.
        AppDriver.tap(AppDriver.findText(AppDriver.latestDialog().getWindow().getDecorView(), "确定删除"));
        // Deleting the mailbox in use switches the drawer to the remaining one, whose inbox holds
        // "hello inbox".
        AppDriver.waitFor("the one left listed", () -> shows(a, "hello inbox") && !shows(a, "for you"));
        assertEquals("me@localhost", b.accountText.getText().toString());
    }

    @Test
    public void readAllMarksTheInboxSeenOnTheServer() throws Exception {
        HostedScreens.put(servers, me, "INBOX", "first", new Flags());
        HostedScreens.put(servers, me, "INBOX", "second", new Flags());
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        StubActivity a = HostedScreens.open(MailCenterDrawerFragment.class);
        FragmentMailCenterDrawerBinding b = HostedScreens.fragment(a, MailCenterDrawerFragment.class).getBinding();
        AppDriver.waitFor("the inbox listed", () -> shows(a, "second") && shows(a, "first"));
        // The label counts the two unread inbox messages. It drops to zero as soon as read all is
        // tapped, before the server is updated, so the server state is polled separately.
        assertEquals("未读(2)", b.readAllText.getText().toString());
        AppDriver.tap(b.readAllText);
        assertEquals("未读(0)", b.readAllText.getText().toString());
        // This reads the unseen count straight from GreenMail's IMAP folder, so it does not depend
        // on the app's own connection.
        AppDriver.waitFor("both seen on the server", () -> servers.mail.getManagers().getImapHostManager().getFolder(me, "INBOX").getUnseenCount() == 0);

        AppDriver.tap(b.mustSearchAny);
        // getNextStartedActivity takes the oldest intent not yet consumed, so each tap is checked
        // against its own started activity.
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(b.mustWriteAny);
        assertEquals(WriteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterEveryMailboxIsDeletedTheAccountRowAddsOne() throws Exception {
        servers.user("you@localhost", "secret");
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        HostedScreens.addMailbox(servers, "you@localhost", "secret");
        StubActivity a = HostedScreens.open(MailCenterDrawerFragment.class);
        FragmentMailCenterDrawerBinding b = HostedScreens.fragment(a, MailCenterDrawerFragment.class).getBinding();
        // The text is compared with contentEquals because getText() returns a CharSequence, not a
        // String.
        AppDriver.waitFor("the first mailbox shown", () -> "me@localhost".contentEquals(b.accountText.getText()));
        AppDriver.tap(b.constraintLayout);
        MailAccountActivity accounts = AppDriver.next(a, MailAccountActivity.class);
        for (String address : new String[]{"me@localhost", "you@localhost"}) {
            // Each pass deletes whichever mailbox is listed first, so it waits for this address to
            // reach position 0 before pressing delete.
            AppDriver.waitFor(address + " listed first", () -> !accounts.mailList.isEmpty() && address.equals(accounts.mailList.get(0).getMailAccount()));
            AppDriver.tap(accounts.findViewById(com.csxa.mailbox.R.id.btn_delete));
            View dialog = AppDriver.latestDialog().getWindow().getDecorView();
            AppDriver.tap(AppDriver.findText(dialog, "确定删除"));
            // The wait ends only once the address is gone from mailList, so the next pass sees the
            // updated list.
            AppDriver.waitFor(address + " deleted", () -> accounts.mailList.stream().noneMatch(m -> address.equals(m.getMailAccount())));
        }
        // With no mailbox left, the drawer shows its empty view, and the account row then starts
        // AddMailActivity instead of the account list.
        AppDriver.waitFor("the drawer emptied", () -> b.mustEmptyView.getVisibility() == View.VISIBLE);
        AppDriver.tap(b.constraintLayout);
        assertEquals(AddMailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
