package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dialog.MultiActionLambda;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.ActivityAddMailBinding;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4: adding a mailbox from a provider with its authorisation code. */
@RunWith(RobolectricTestRunner.class)
public class J4ProviderAddMailTest {
    private static final String CHECK = "请检查您填写的信息是否正确";
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        servers.user("me@localhost", "secret");
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    private AddMailActivity open(MainActivity main) {
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        if (tab0.mailAccounts.isEmpty()) AppDriver.tap(AppDriver.findText(tab0.getView(), "添加邮箱"));
        else AppDriver.tap(MailboxSteps.row(tab0.getBinding().recyclerView, "添加新邮箱"));
        return AppDriver.next(main, AddMailActivity.class);
    }

    private void submit(AddMailActivity add, String address, String code) {
        ActivityAddMailBinding b = add.getBinding();
        ShadowToast.reset();
        b.a.setText(address);
        b.f.setText(code);
        AppDriver.tap(b.b);
        AppDriver.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    // The check that passes needs the provider's own IMAP server, out of reach here; what follows
    // it (the add gate's action: backend add, then the screen closes and tab 0 lists the mailbox)
    // is run as the gate runs it.
    @Test
    public void aCheckedMailboxIsStoredListedAndTheScreenCloses() throws Exception {
        MainActivity main = AppDriver.startMain();
        AddMailActivity add = open(main);
        // (a mailbox on the local GreenMail, so that the mail centre's connect stays here)
        String imap = String.valueOf(servers.imapPort()), smtp = String.valueOf(servers.smtpPort());
        MailAccountBean checked = new MailAccountBean(null, "me@localhost", "secret", 0, TestServers.HOST, imap, imap, 0, TestServers.HOST, smtp, smtp, 0);
        new MultiActionLambda(2, add, checked).invoke();
        AppDriver.waitFor("the screen closed", add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("me@localhost"), MailboxSteps.backendList());
        assertEquals(Arrays.asList("me@localhost", "添加新邮箱", "删除此邮箱"),
                MailboxSteps.rows(MailboxSteps.fragment(main, MainFragment.class).getBinding().recyclerView));

        // the backend refuses the same address again, and the screen says so and stays
        AddMailActivity again = open(main);
        ShadowToast.reset();
        new MultiActionLambda(2, again, checked).invoke();
        AppDriver.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该邮箱已添加", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void emptyAddressOrCodeOrUnknownProviderIsRefused() {
        AddMailActivity add = open(AppDriver.startMain());
        submit(add, "", "abcdefgh");
        assertEquals(CHECK, ShadowToast.getTextOfLatestToast());
        submit(add, "someone@qq.com", "");
        assertEquals(CHECK, ShadowToast.getTextOfLatestToast());
        // no provider serves this domain, so there is no server to check the code with
        submit(add, "someone@example.invalid", "abcdefgh");
        assertEquals(CHECK, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(MailboxSteps.visible(add.getBinding().b));
    }
}
