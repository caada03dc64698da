/*
 * Checks the personal-centre tab of MainActivity, first for a new user and then for a user logged
 * in by phone. Each test starts the main screen and reaches tab 2 through PersonalSteps.myTab,
 * which also drops the intents queued at start. It then pairs every tap with a started() or
 * browser() check that takes that tap's intent off the Robolectric queue, so taps and checks must
 * stay in the same order. The first test also checks that each legal page the rows link to is
 * served by the test backend.
 */
package com.ralterix.mail;

import static com.ralterix.mail.PersonalSteps.browser;
import static com.ralterix.mail.PersonalSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import app.privacy.PrivacyDialog;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentMyBinding;
import com.ralterix.mail.ui.basic.AboutActivity;
import com.ralterix.mail.ui.basic.FeedbackActivity;
import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.basic.SettingActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MyFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The personal centre on tab 2, its header and its rows. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    @Test
    public void aNewUserSeesTheLoginPromptAndEachRowOpensItsPage() throws Exception {
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        FragmentMyBinding b = my.getBinding();
        // With nobody logged in, the header shows the login/register prompt.
        assertEquals("点击登录/注册", b.nameView.getText().toString());

        AppDriver.tap(b.mustLoginAny);
        started(main, LoginActivity.class);
        // While logged out, the settings row also leads to LoginActivity; the second test checks
        // that it leads to SettingActivity once a user is logged in.
        AppDriver.tap(b.mustSettingAny);
        started(main, LoginActivity.class);
        AppDriver.tap(b.mustFeedbackAny);
        started(main, FeedbackActivity.class);
        AppDriver.tap(b.mustAboutAny);
        started(main, AboutActivity.class);

        // The contact row shows a dialog rather than a screen: its save button reports the save
        // through a toast, and its close button dismisses it.
        AppDriver.tap(b.mustContactAny);
        Dialog contact = AppDriver.latestDialog();
        assertTrue(contact.isShowing());
        assertNotNull(AppDriver.findText(contact.getWindow().getDecorView(), "联系客服"));
        AppDriver.tap(contact.findViewById(R.id.must_save_any));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(contact.findViewById(R.id.must_close_any));
        assertFalse(contact.isShowing());

        // The four legal rows must each open the in-app browser with the URL and title that
        // PrivacyDialog.INSTANCE holds for that page.
        PrivacyDialog pages = PrivacyDialog.INSTANCE;
        AppDriver.tap(b.mustPolicyAny);
        browser(main, pages.getPolicyUrl(), "隐私政策");
        AppDriver.tap(b.mustServiceAny);
        browser(main, pages.getServiceUrl(), "用户协议");
        AppDriver.tap(b.getRoot().findViewById(R.id.must_collect_user_info_any));
        browser(main, pages.getCollectUserInfoUrl(), "个人信息收集清单");
        AppDriver.tap(b.getRoot().findViewById(R.id.must_third_party_info_any));
        browser(main, pages.getThirdPartyInfoUrl(), "第三方信息共享清单");
        // The policy URL ends with the official channel as a query parameter.
        assertTrue(pages.getPolicyUrl().endsWith("policy?channel=official"));
        // each link leads to a page of the backend (whose address the test knows only after the app's start)
        for (String url : new String[]{pages.getPolicyUrl(), pages.getServiceUrl(), pages.getCollectUserInfoUrl(), pages.getThirdPartyInfoUrl()}) {
            // Keeps each URL from "h5/" onward and puts the backend's base URL in front, so the
            // request reaches the test backend; a URL without "h5/" makes indexOf return -1, and
            // substring(-1) then throws.
            java.net.URL page = new java.net.URL(servers.backend.baseUrl() + url.substring(url.indexOf("h5/")));
            assertEquals(url, 200, ((java.net.HttpURLConnection) page.openConnection()).getResponseCode());
        }
    }

    @Test
    public void aLoggedInUserSeesTheMaskedPhoneAndSettingsInsteadOfLogin() throws Exception {
        // Logging in through the repository before the main screen starts means the tab finds a
        // logged-in state on its first load.
        PersonalSteps.loginByPhone("13812345678");
        MainActivity main = AppDriver.startMain();
        MyFragment my = PersonalSteps.myTab(main);
        FragmentMyBinding b = my.getBinding();
        // The header shows the phone with its middle four digits masked, so 13812345678 becomes
        // 138****5678; the header fills in later, so the test waits for it.
        AppDriver.waitFor("the masked phone", () -> "138****5678".contentEquals(b.nameView.getText()));

        AppDriver.tap(b.mustLoginAny);
        // myTab emptied the queue, so a null here means the header tap started no screen at all.
        assertNull("the header opens nothing once logged in", shadowOf(main).getNextStartedActivity());
        AppDriver.tap(b.mustSettingAny);
        started(main, SettingActivity.class);
    }
}
