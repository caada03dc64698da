/*
 * Drives the drafts screen hosted in StubActivity against GreenMail servers that each test starts
 * and stops. Each test puts messages straight into server folders, registers the mailbox with the
 * backend and opens the fragment. It then polls the views with AppDriver.waitFor until the
 * expected text appears. The first test follows one path through listing, marking all read,
 * search, opening a draft and switching mailbox; the second covers the screen with no mailbox at
 * all.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.ActivityWriteBinding;
import com.ralterix.mail.databinding.FragmentDraftBoxBinding;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.DraftBoxFragment;
import com.ralterix.mail.ui.search.SearchActivity;
import javax.mail.Flags;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drafts screen in StubActivity: list, read all, search, open a draft in the editor. */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxTest {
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
    public void draftsListedReadAndOpenedInTheEditor() throws Exception {
        // The inbox message is there only to show that the screen lists the Drafts folder alone,
        // as checked below.
        HostedScreens.put(servers, me, "INBOX", "not a draft", new Flags());
        HostedScreens.put(servers, me, "Drafts", "my draft", new Flags(Flags.Flag.DRAFT));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        StubActivity a = HostedScreens.open(DraftBoxFragment.class);
        FragmentDraftBoxBinding b = HostedScreens.fragment(a, DraftBoxFragment.class).getBinding();
        AppDriver.waitFor("the drafts listed", () -> AppDriver.findText(a.getWindow().getDecorView(), "my draft") != null);
        assertEquals(null, AppDriver.findText(a.getWindow().getDecorView(), "not a draft"));

        AppDriver.tap(b.mustReadAllAny);
        AppDriver.waitFor("the toast", () -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        // Read-all must reach the server: GreenMail's Drafts folder reports zero unseen messages
        // afterwards, not just the list on screen.
        assertEquals(0, servers.mail.getManagers().getImapHostManager().getFolder(me, "Drafts").getUnseenCount());

        AppDriver.tap(b.mustSearchAny);
        // Robolectric records the launch intent rather than starting SearchActivity, so the class
        // name is read from that intent.
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        AppDriver.tap(HostedScreens.row(b.mustRecyclerView, "my draft"));
        // A draft opens in the editor, not a read view; put set the recipient to the user and the
        // body to "body of " plus the subject, which the fields below must show.
        WriteActivity write = AppDriver.next(a, WriteActivity.class);
        ActivityWriteBinding w = write.getBinding();
        assertEquals("me@localhost", w.mustReceiveEt.getText().toString());
        // Only the end of the title is checked, so any prefix before the subject still passes.
        assertTrue(w.mustTitleEt.getText().toString().endsWith("my draft"));
        assertEquals("body of my draft", w.mustContentEt.getText().toString().trim());

        // choosing another mailbox shows its drafts
        HostedScreens.put(servers, servers.user("you@localhost", "secret2"), "Drafts", "your draft", new Flags(Flags.Flag.DRAFT));
        HostedScreens.addMailbox(servers, "you@localhost", "secret2");
        MailAccountActivity.LAUNCHER.launch(a);
        RecyclerView list = AppDriver.next(a, MailAccountActivity.class).getBinding().mustMailListRv;
        // Four rows means two mailboxes, me@localhost and you@localhost, plus the two action rows
        // the list appends after the addresses.
        AppDriver.waitFor("the mailboxes listed", () -> MailboxSteps.rows(list).size() == 4);
        AppDriver.tap(MailboxSteps.row(list, "you@localhost"));
        // Tapping the second mailbox must switch the still-open drafts screen to that mailbox's
        // Drafts folder.
        AppDriver.waitFor("the other mailbox's drafts", () -> AppDriver.findText(a.getWindow().getDecorView(), "your draft") != null);
    }

    @Test
    public void withoutMailboxTheAddButtonShows() throws Exception {
        StubActivity a = HostedScreens.open(DraftBoxFragment.class);
        FragmentDraftBoxBinding b = HostedScreens.fragment(a, DraftBoxFragment.class).getBinding();
        // With no mailbox added, the empty layout shows, the content is gone, and the add button
        // leads to AddMailActivity.
        AppDriver.waitFor("the empty layout", () -> b.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.llContent.getVisibility());
        AppDriver.tap(b.btnAdd);
        assertEquals(AddMailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
