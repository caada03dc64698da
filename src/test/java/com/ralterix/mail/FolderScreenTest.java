/*
 * Checks the trash and drafts folder screens, each a BoxFragment inside FragmentContainerActivity,
 * opened from buttons on the Whctjy home fragment. setUp signs in by phone. openHome then
 * registers the GreenMail mailbox, opens the home and waits until the home knows the mailbox's
 * trash and drafts folder names. Tests put their messages first, then open the home, then tap a
 * folder button. Assertions read both the screens and GreenMail's own folder counts.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.icegreen.greenmail.imap.ImapHostManager;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.ActivityDetailBinding;
import com.ralterix.mail.databinding.FragmentBoxBinding;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.FragmentContainerActivity;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.BoxFragment;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import com.ralterix.mail.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import javax.mail.Flags;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drafts and trash folder screens (FragmentContainerActivity + BoxFragment), reached from the Whctjy home. */
@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {
    private TestServers servers;
    private GreenMailUser me;
    private StubActivity home;
    private FragmentWhctjyMainBinding buttons;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        me = servers.user("me@localhost", "secret");
        HostedScreens.reset();
        HostedScreens.loginByPhone("13800138000");
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    private void openHome() throws Exception {
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        home = HostedScreens.open(WhctjyMainFragment.class);
        WhctjyMainFragment f = HostedScreens.fragment(home, WhctjyMainFragment.class);
        buttons = f.getBinding();
        // The folder buttons are tapped only after all three conditions hold: a mailbox is known
        // and both the trash and drafts folder names are filled in.
        AppDriver.waitFor("the mailbox connected", () -> f.getHasMailAccount() && !f.trashFolder.isEmpty() && !f.draftFolder.isEmpty());
    }

    private static boolean shows(FragmentContainerActivity a, String text) {
        return AppDriver.findText(a.getWindow().getDecorView(), text) != null;
    }

    /**
     * Reads the message count straight from GreenMail, whatever the app shows.
     */
    private int count(String folder) {
        ImapHostManager m = servers.mail.getManagers().getImapHostManager();
        return m.getFolder(me, folder).getMessageCount();
    }

    @Test
    public void trashListsRefreshesAndRestoresAMessage() throws Exception {
        // The message goes into the server's trash folder, by its server name, before the home is
        // opened.
        HostedScreens.put(servers, me, "Deleted Messages", "old trash", new Flags(Flags.Flag.SEEN));
        openHome();
        AppDriver.tap(buttons.mustDeletedAny);
        FragmentContainerActivity trash = AppDriver.next(home, FragmentContainerActivity.class);
        FragmentBoxBinding b = HostedScreens.fragment(trash, BoxFragment.class).getBinding();
        AppDriver.waitFor("the trash listed", () -> shows(trash, "old trash"));
        assertEquals("回收站", b.mustTitleTv.getText().toString());

        HostedScreens.put(servers, me, "Deleted Messages", "newer trash", new Flags(Flags.Flag.SEEN));
        // The second pull starts only once the first has settled back to the None state, and
        // autoRefresh must report that it started.
        AppDriver.waitFor("the first pull done", () -> b.mustSmartRefreshLayout.getState() == RefreshState.None);
        Thread.sleep(1100); // JavaMail asks an open folder for new mail only a second after its last command
        assertTrue(b.mustSmartRefreshLayout.autoRefresh());
        // Both subjects must show, so the refresh adds the newer message without dropping the old
        // one.
        AppDriver.waitFor("the refreshed trash", () -> shows(trash, "newer trash") && shows(trash, "old trash"));

        AppDriver.tap(HostedScreens.row(b.mustRecyclerView, "old trash"));
        DetailActivity detail = AppDriver.next(trash, DetailActivity.class);
        ActivityDetailBinding d = detail.getBinding();
        assertEquals("old trash", d.mustTitleTv.getText().toString());
        // Opened from the trash, the detail screen shows the extra action tapped next.
        assertEquals(View.VISIBLE, d.mustMoreAny.getVisibility());
        AppDriver.tap(d.mustMoreAny);
        // Trace: the trash held two messages; restoring old trash leaves INBOX at 1 and Deleted
        // Messages at 1, and the detail screen closes.
        AppDriver.waitFor("the message back in the inbox", () -> count("INBOX") == 1 && count("Deleted Messages") == 1 && detail.isFinishing());
    }

    @Test
    public void draftsOpenInTheEditorAndSearchAndBackWork() throws Exception {
        HostedScreens.put(servers, me, "Drafts", "my draft", new Flags(Flags.Flag.DRAFT));
        openHome();
        AppDriver.tap(buttons.mustDraftsAny);
        FragmentContainerActivity drafts = AppDriver.next(home, FragmentContainerActivity.class);
        FragmentBoxBinding b = HostedScreens.fragment(drafts, BoxFragment.class).getBinding();
        AppDriver.waitFor("the drafts listed", () -> shows(drafts, "my draft"));
        assertEquals("草稿箱", b.mustTitleTv.getText().toString());

        AppDriver.tap(HostedScreens.row(b.mustRecyclerView, "my draft"));
        WriteActivity write = AppDriver.next(drafts, WriteActivity.class);
        assertEquals("me@localhost", write.getBinding().mustReceiveEt.getText().toString());
        // The draft opens in the editor with the recipient and body that put stored.
        assertEquals("body of my draft", write.getBinding().mustContentEt.getText().toString().trim());

        // Search starts SearchActivity, and back finishes the container.
        AppDriver.tap(b.mustSearchAny);
        assertEquals(SearchActivity.class.getName(), shadowOf(drafts).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(b.mustBackAny);
        assertTrue(drafts.isFinishing());

        // turned, the screen keeps one drafts page
        FragmentContainerActivity turned = Robolectric.buildActivity(FragmentContainerActivity.class, drafts.getIntent()).setup().recreate().get();
        AppDriver.idle();
        // Recreating the activity, as on rotation, must leave exactly one BoxFragment; a count of
        // two would mean a new page was added on top of the restored one.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BoxFragment).count());
    }
}
