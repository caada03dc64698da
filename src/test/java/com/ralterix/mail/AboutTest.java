/*
 * Walks from the personal tab of the main screen to the About screen. It checks the version text,
 * that the extra-info block is hidden, and that each of the four policy rows starts the in-app
 * browser with the matching PrivacyDialog URL and title. Each test gets fresh servers, and
 * HostedScreens is reset before and after so no earlier screen state carries over.
 */
package com.ralterix.mail;

import static com.ralterix.mail.PersonalSteps.browser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.privacy.PrivacyDialog;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityAboutBinding;
import com.ralterix.mail.ui.SimpleBrowserActivity;
import com.ralterix.mail.ui.basic.AboutActivity;
import com.ralterix.mail.ui.main.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About from tab 2: the version with the channel, its links into the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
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
    public void versionWithChannelAndLinksOpenTheBrowser() {
        MainActivity main = AppDriver.startMain();
        AppDriver.tap(PersonalSteps.myTab(main).getBinding().mustAboutAny);
        AboutActivity about = AppDriver.next(main, AboutActivity.class);
        ActivityAboutBinding b = about.getBinding();
        // The text is compared whole, so both the version and the words after it must match
        // exactly.
        assertEquals("v1.0.2 V6 official", b.mustVersionTv.getText().toString());
        // Runs pending main-looper work so that the visibility check sees the block after the
        // screen's posted tasks, not just after setup.
        AppDriver.idle();
        assertEquals("the extra-info stand-in has nothing to show", View.GONE, b.extraInfoLayout.getVisibility());

        PrivacyDialog pages = PrivacyDialog.INSTANCE;
        // The first three rows are checked through PersonalSteps.browser with the expected URL and
        // title. The fourth is checked inline by starting the browser activity and reading its
        // title view and KEY_URL extra.
        AppDriver.tap(about.findViewById(R.id.must_collect_user_info_any));
        browser(about, pages.getCollectUserInfoUrl(), "个人信息收集清单");
        AppDriver.tap(about.findViewById(R.id.must_third_party_info_any));
        browser(about, pages.getThirdPartyInfoUrl(), "第三方信息共享清单");
        AppDriver.tap(about.findViewById(R.id.must_service_any));
        browser(about, pages.getServiceUrl(), "用户协议");
        AppDriver.tap(about.findViewById(R.id.must_policy_any));
        SimpleBrowserActivity page = AppDriver.next(about, SimpleBrowserActivity.class);
        assertEquals("隐私政策", page.getBinding().mustTitleTv.getText().toString());
        assertEquals(pages.getPolicyUrl(), page.getIntent().getStringExtra(SimpleBrowserActivity.KEY_URL));

        // Back finishes the About screen rather than starting anything.
        AppDriver.tap(b.mustBackAny);
        assertTrue(about.isFinishing());
    }
}
