/*
 * Hosts WhctjyMainFragment in StubActivity through HostedScreens and checks where each header
 * button leads in three states: a logged-in user with a working mailbox, a tourist who logs in and
 * then adds a mailbox by hand, and a mailbox whose password fails. GreenMail from TestServers
 * serves the mailbox. HostedScreens.reset runs in both setUp and tearDown, so login and mailbox
 * state do not leak between tests. The started helper pops the next started intent's class name,
 * so each tap is matched to its own start. AppDriver.waitFor polls until the fragment shows the
 * result of its mailbox connection.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.FragmentContainerActivity;
import com.ralterix.mail.ui.SimpleBrowserActivity;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.basic.MyActivity;
import com.ralterix.mail.ui.basic.SettingActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import javax.mail.Flags;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Whctjy home in StubActivity: header with the mailbox, its buttons and the help list. */
@RunWith(RobolectricTestRunner.class)
public class WhctjyMainTest {
    private TestServers servers;
    private GreenMailUser me;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        // servers.user also creates the sent, drafts and deleted folders next to INBOX.
        me = servers.user("me@localhost", "secret");
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    private static String started(StubActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives null when no activity was started, which lets tests assert that a tap went
        // nowhere.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void signedInUserReachesEveryScreenFromTheButtons() throws Exception {
        // Login, one stored draft and the mailbox all exist before the screen opens, so the
        // fragment finds them as it starts.
        HostedScreens.loginByPhone("13800138000");
        HostedScreens.put(servers, me, "Drafts", "my draft", new Flags(Flags.Flag.DRAFT));
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        StubActivity home = HostedScreens.open(WhctjyMainFragment.class);
        WhctjyMainFragment f = HostedScreens.fragment(home, WhctjyMainFragment.class);
        FragmentWhctjyMainBinding b = f.getBinding();
        // The trash and drafts buttons need both folder names, so the test waits until both are
        // filled as well as the account flag.
        AppDriver.waitFor("the mailbox connected", () -> f.getHasMailAccount() && !f.trashFolder.isEmpty() && !f.draftFolder.isEmpty());
        assertEquals("me@localhost", b.mustMailAccountTv.getText().toString());
        assertEquals(View.VISIBLE, b.mustMailSwitchAny.getVisibility());

        AppDriver.tap(b.mustSetAny);
        assertEquals(MyActivity.class.getName(), started(home));
        AppDriver.tap(b.mustUserAny);
        assertEquals(SettingActivity.class.getName(), started(home));
        AppDriver.tap(b.mustMailAny);
        assertEquals(MailAccountActivity.class.getName(), started(home));
        AppDriver.tap(b.mustWriteAny);
        assertEquals(WriteActivity.class.getName(), started(home));
        AppDriver.tap(b.mustDeletedAny);
        // Only the extras are checked for the deleted button: fragment type 4 and the deleted
        // folder's name.
        Intent trash = shadowOf(home).getNextStartedActivity();
        assertEquals(4, trash.getIntExtra("KEY_FRAGMENT_TYPE", -1));
        assertEquals("Deleted Messages", trash.getStringExtra("KEY_FRAGMENT_DESC"));
        AppDriver.tap(b.mustDraftsAny);
        // The drafts button opens a FragmentContainerActivity that lists the stored draft from the
        // server.
        FragmentContainerActivity drafts = AppDriver.next(home, FragmentContainerActivity.class);
        AppDriver.waitFor("the drafts listed", () -> AppDriver.findText(drafts.getWindow().getDecorView(), "my draft") != null);
        assertTrue(AppDriver.findText(drafts.getWindow().getDecorView(), "草稿箱") != null);

        RecyclerView help = b.rvHelp;
        // The first help row's title is read from its must_title_tv view, then tapping the row
        // opens SimpleBrowserActivity.
        assertEquals("如何获取QQ邮箱授权码", ((android.widget.TextView) help.getChildAt(0).findViewById(com.csxa.mailbox.R.id.must_title_tv)).getText().toString());
        AppDriver.tap(help.getChildAt(0));
        assertEquals(SimpleBrowserActivity.class.getName(), started(home));
    }

    @Test
    public void buttonsAskTouristsToLoginAndSignedInUsersForAMailbox() throws Exception {
        StubActivity home = HostedScreens.open(WhctjyMainFragment.class);
        WhctjyMainFragment f = HostedScreens.fragment(home, WhctjyMainFragment.class);
        FragmentWhctjyMainBinding b = f.getBinding();
        // Before tapping, the tourist header shows the add-mailbox text and lazyViewModel is
        // initialized, so the buttons react to a settled state.
        AppDriver.waitFor("the empty mailbox list", () -> "去添加邮箱".contentEquals(b.mustMailAccountTv.getText()) && f.lazyViewModel.isInitialized());
        // Each of the five buttons sends a tourist to LoginActivity.
        for (View v : new View[]{b.mustUserAny, b.mustMailAny, b.mustWriteAny, b.mustDraftsAny, b.mustDeletedAny}) {
            AppDriver.tap(v);
            assertEquals(LoginActivity.class.getName(), started(home));
        }

        HostedScreens.loginByPhone("13800138000");
        // Logging in while the screen is open is only seen by the fragment asynchronously, hence
        // the wait on loggedIn.
        AppDriver.waitFor("the login seen", () -> f.loggedIn);
        AppDriver.tap(b.mustWriteAny);
        // A logged-in user without a mailbox gets a toast from the write button, and nothing
        // starts.
        assertEquals("未连接邮箱账户，请添加/切换邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(home));
        AppDriver.tap(b.mustMailAny);
        AddMailActivity add = AppDriver.next(home, AddMailActivity.class);

        // the first mailbox added here becomes the chosen one
        AppDriver.tap(add.getBinding().mustHandMovementAny);
        // Adding by hand fills the GreenMail ports and account into HandMovementAddMailActivity;
        // the header then picks the mailbox up.
        MailboxSteps.fillByHand(AppDriver.next(add, HandMovementAddMailActivity.class), servers, "me@localhost", "secret");
        AppDriver.waitFor("the header shows it", () -> "me@localhost".contentEquals(b.mustMailAccountTv.getText()) && f.getHasMailAccount());
        AppDriver.tap(b.mustWriteAny);
        assertEquals(WriteActivity.class.getName(), started(home));
    }

    @Test
    public void aMailboxThatCannotConnectKeepsTheFolderButtonsShut() throws Exception {
        HostedScreens.loginByPhone("13800138000");
        // The wrong password makes the IMAP login fail when the fragment connects.
        HostedScreens.addMailbox(servers, "me@localhost", "wrong");
        StubActivity home = HostedScreens.open(WhctjyMainFragment.class);
        WhctjyMainFragment f = HostedScreens.fragment(home, WhctjyMainFragment.class);
        // The failure shows both as a toast and as the header falling back to the add-mailbox
        // text.
        AppDriver.waitFor("the failed connection told", () -> "当前邮箱连接失败".equals(ShadowToast.getTextOfLatestToast())
                && "去添加邮箱".contentEquals(f.getBinding().mustMailAccountTv.getText()));
        // With no connected mailbox the drafts button answers with the same toast as the write
        // button, and starts nothing.
        AppDriver.tap(f.getBinding().mustDraftsAny);
        assertEquals("未连接邮箱账户，请添加/切换邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(home));
    }
}
