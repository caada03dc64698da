/*
 * Drives the page opened from the Whctjy home hosted in StubActivity, checking where each row
 * leads and what the contact row dials. setUp starts fresh servers, clears the hosted screens,
 * taps the home's settings entry and keeps the MyActivity that opens, and each test then reads the
 * intents queued on that activity's Robolectric shadow. Every tap that opens a screen must be
 * followed by taking its intent off the queue before the next tap, or the checks read the wrong
 * screen.
 */
package com.ralterix.mail;

import static com.ralterix.mail.PersonalSteps.browser;
import static com.ralterix.mail.PersonalSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.privacy.PrivacyDialog;
import backend.BackendServer;
import com.ralterix.mail.databinding.ActivityMyBinding;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.basic.AboutActivity;
import com.ralterix.mail.ui.basic.FeedbackActivity;
import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.basic.MyActivity;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My page, opened from the Whctjy home in StubActivity: its rows and the customer-service call. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private TestServers servers;
    private MyActivity my;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
        StubActivity home = HostedScreens.open(WhctjyMainFragment.class);
        AppDriver.tap(HostedScreens.fragment(home, WhctjyMainFragment.class).getBinding().mustSetAny);
        my = AppDriver.next(home, MyActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    /**
     * The dial starts only once the number is known, so the test waits for the intent and then
     * takes it off the queue, leaving it empty for the started() checks that follow.
     */
    private Intent dialled() {
        AppDriver.waitFor("the dialler", () -> shadowOf(my).peekNextStartedActivity() != null);
        Intent dial = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial;
    }

    @Test
    public void rowsOpenTheirPagesAndServiceDialsTheBackendsNumber() {
        ActivityMyBinding b = my.getBinding();
        assertEquals("the embedded ad stand-in hides its slot", View.GONE, b.mustAdFl.getVisibility());

        AppDriver.tap(b.mustContactAny);
        // The tel: URI must carry the number the test backend serves.
        assertEquals("tel:" + BackendServer.SERVICE_NUMBER, dialled().getDataString());

        AppDriver.tap(b.mustSettingAny);
        started(my, LoginActivity.class);
        AppDriver.tap(b.mustFeedbackAny);
        started(my, FeedbackActivity.class);
        AppDriver.tap(b.mustAboutAny);
        started(my, AboutActivity.class);
        AppDriver.tap(b.mustServiceAny);
        // The service and policy rows both open the in-app browser, with the URL and title that
        // PrivacyDialog holds for each page.
        browser(my, PrivacyDialog.INSTANCE.getServiceUrl(), "用户协议");
        AppDriver.tap(b.mustPolicyAny);
        browser(my, PrivacyDialog.INSTANCE.getPolicyUrl(), "隐私政策");
        AppDriver.tap(b.mustBackAny);
        // The back row finishes this activity instead of starting another screen.
        assertTrue(my.isFinishing());
    }

    @Test
    public void withTheBackendDownTheDefaultNumberIsDialled() {
        // Only the backend stops and the mail servers keep running, so the contact row can still
        // dial but must fall back to its fixed number.
        servers.backend.stop();
        AppDriver.tap(my.getBinding().mustContactAny);
        assertEquals("tel:4000000000", dialled().getDataString());
    }
}
