/*
 * Adds a mailbox on a provider's IMAPS and SMTPS servers through AddMailActivity, where the user
 * types only an address and an authorisation code and the app stores the host, port and encryption
 * itself. setUp runs a second TestServers whose GreenMail listens on ports 993 and 465, gives it
 * one user with one inbox message, and makes an SSLContext that trusts GreenMail's certificate the
 * JVM default. tearDown puts the previous default back before it stops both sets of servers. The
 * test submits a wrong code, then the right one, and follows the stored mailbox into the mail
 * centre.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.ActivityAddMailBinding;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Security;
import java.util.Arrays;
import javax.mail.Flags;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import repository.SettingsRepository;

/**
 * Adding a 163 mailbox with its authorisation code. The provider's servers are GreenMail's
 * IMAPS and SMTPS on 127.0.0.1:993 and :465, which the build's hosts file (src/test/hosts) gives
 * the names imap.163.com and smtp.163.com; the test trusts GreenMail's own certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderAddMailTest {
    /**
     * Only this address and a code are typed into the form, so the host and port asserted on the
     * stored bean must come from the app's handling of the address.
     */
    private static final String ADDRESS = "wen.hao@163.com";
    private TestServers servers;
    /**
     * A second TestServers, kept apart from the per-test one so that each keeps its own GreenMail;
     * setUp sets its mail field directly instead of calling TestServers.start(), and tearDown
     * stops it.
     */
    private final TestServers provider = new TestServers();
    /**
     * The JVM-wide SSLContext that was the default before setUp; tearDown restores it so that
     * later tests do not keep the context that trusts GreenMail.
     */
    private SSLContext defaultSsl;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
        // Fixed ports 993 and 465 are the standard IMAPS and SMTPS ports, so the test needs them
        // free on the machine that runs it.
        provider.mail = new GreenMail(new ServerSetup[]{new ServerSetup(993, TestServers.HOST, ServerSetup.PROTOCOL_IMAPS),
                new ServerSetup(465, TestServers.HOST, ServerSetup.PROTOCOL_SMTPS)});
        // The app's HTTP client is made under Robolectric's Conscrypt, as in every test; then the
        // JDK alone serves TLS, as GreenMail's TLS servers (which set the JDK's cipher suites) need.
        KoinJavaComponent.get(SettingsRepository.class);
        Security.removeProvider("Conscrypt");
        provider.mail.start();
        // GreenMail's setUser takes the email, the login and the password; the password is the
        // authorisation code that the second submission types.
        GreenMailUser user = provider.mail.setUser(ADDRESS, ADDRESS, "code1234");
        HostedScreens.put(provider, user, "INBOX", "hello from 163", new Flags());
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // GreenMail ships its server certificate as a PKCS12 keystore in its own jar, and that
        // keystore becomes the only trust material of the context built below.
        try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
            trusted.load(in, "changeit".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        // The context is requested from SunJSSE by name, which agrees with the Conscrypt removal
        // above.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(null, trust.getTrustManagers(), null);
        defaultSsl = SSLContext.getDefault();
        // Once this is the default, any connection that uses the default context trusts
        // GreenMail's certificate.
        SSLContext.setDefault(ssl);
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        SSLContext.setDefault(defaultSsl);
        provider.stop();
        servers.stop();
    }

    /**
     * Toasts are reset first so that the wait ends only on a toast raised by this submission, not
     * on one left by the previous submission.
     */
    private void submit(AddMailActivity add, String address, String code) {
        ActivityAddMailBinding b = add.getBinding();
        ShadowToast.reset();
        b.mustAccountEt.setText(address);
        b.mustPasswordEt.setText(code);
        AppDriver.tap(b.mustAddAny);
        AppDriver.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aCheckedMailboxIsStoredListedAndConnected() throws Exception {
        MainActivity main = AppDriver.startMain();
        MainFragment tab0 = MailboxSteps.fragment(main, MainFragment.class);
        AppDriver.tap(AppDriver.findText(tab0.getView(), "添加邮箱"));
        AddMailActivity add = AppDriver.next(main, AddMailActivity.class);

        submit(add, ADDRESS, "wrong");
        // A wrong code keeps the screen open with the check-your-details toast, and the backend
        // stores no address.
        assertEquals("请检查您填写的信息是否正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(MailboxSteps.backendList().isEmpty());

        submit(add, ADDRESS, "code1234");
        AppDriver.waitFor("the screen closed", add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(ADDRESS), MailboxSteps.backendList());
        // The first tab's list shows the new address, followed by its add and delete rows.
        assertEquals(Arrays.asList(ADDRESS, "添加新邮箱", "删除此邮箱"), MailboxSteps.rows(tab0.getBinding().recyclerView));
        MailAccountBean stored = (MailAccountBean) tab0.mailAccounts.get(0);
        // The stored bean keeps the IMAP port as a string but the mail type and encryption as
        // integers, so the expected list mixes the two kinds.
        assertEquals(Arrays.asList(2, "imap.163.com", "993", 1), Arrays.asList(stored.getMailType(), stored.getImapHost(), stored.getImapPortSSL(), stored.getImapEncryption()));

        AppDriver.tap(main.findViewById(com.csxa.mailbox.R.id.must_mail_center_any));
        // Opening the mail centre must connect over IMAPS with the trusted context and list the
        // message put in setUp.
        MailCenterTest.waitForRows(MailboxSteps.fragment(main, MailCenterFragment.class), "hello from 163");
    }
}
