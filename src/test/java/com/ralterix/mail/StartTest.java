/*
 * Drives the app's start-up through Robolectric, from the package's launch intent to
 * LauncherActivity, the privacy consent dialog and MainActivity. setUp clears consent in
 * AdLocalCache and sets account id 0 in AppSettings, so every test starts with the dialog pending
 * and the main screen opening on page 0. The local servers are started before each test and
 * stopped after it. The static launch and privacyDialog helpers carry the shared sequence: build
 * the launcher, let posted work run, then find the dialog by its agree view.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.csxa.mailbox.R;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.mail.ui.LauncherActivity;
import com.ralterix.mail.ui.main.MainActivity;
import jalvelin.AppSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launcher, privacy consent, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        // AdLocalCache.INSTANCE outlives a single test. Without this reset, the agree test would
        // leave consent true and a later test would see no dialog.
        AdLocalCache.INSTANCE.setPrivacyAgree(false);
        // With id 0 the main screen opens on tab 0, which the assertion on the pager's current
        // item relies on.
        AppSettings.setSelectedAccountId(0);
    }

    @After
    public void tearDown() {
        // Releases the ports taken in setUp, so the next test can start its own servers.
        servers.stop();
    }

    /** Starts the app as the home screen does: the package's launch intent. */
    static LauncherActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent home = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Proves the manifest's launcher entry is LauncherActivity before the same intent is used
        // to build it.
        assertEquals(LauncherActivity.class.getName(), home.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, home).setup().get();
        // Runs work the launcher posted while starting, such as showing the dialog, before the
        // caller inspects the screen.
        AppDriver.idle();
        return launcher;
    }

    /** The privacy dialog that is showing now, or null. */
    static Dialog privacyDialog() {
        Dialog d = AppDriver.latestDialog();
        // A dialog counts only if it is showing and holds the agree view. A dismissed or unrelated
        // dialog yields null, which lets tests assert that no privacy dialog is present.
        return d != null && d.isShowing() && d.findViewById(R.id.must_agree_any) != null ? d : null;
    }

    @Test
    public void agreeRecordsConsentAndOpensMainScreen_secondStartSkipsDialog() {
        LauncherActivity launcher = launch();
        Dialog dialog = privacyDialog();
        assertNotNull("the privacy dialog shows at start", dialog);
        // readable: the dialog spans the screen, its text is not squeezed into a narrow column
        View root = dialog.getWindow().getDecorView();
        // The decor view's width must equal the display width in pixels.
        assertEquals(launcher.getResources().getDisplayMetrics().widthPixels, root.getWidth());
        assertNotNull(AppDriver.findText(root, "同意"));
        // Nothing is started while consent is pending.
        assertNull("nothing opens before consent", shadowOf(launcher).getNextStartedActivity());

        AppDriver.tap(dialog.findViewById(R.id.must_agree_any));
        assertFalse(dialog.isShowing());
        // Agreeing stores consent, then the launcher finishes and hands over to MainActivity.
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertTrue(launcher.isFinishing());
        MainActivity main = AppDriver.next(launcher, MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        // The tab bar has three children: the two labelled tabs and a blank middle one.
        assertEquals(3, tabs.getChildCount());
        assertNotNull(AppDriver.findText(tabs, "我的邮箱"));
        assertNotNull(AppDriver.findText(tabs, "个人中心"));
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(0).findViewById(R.id.must_title_tv).isSelected());
        // Consent is already stored, so MainActivity shows no dialog of its own.
        assertNull("the main screen's own privacy check is not needed", privacyDialog());

        // A second launch in the same test sees the stored consent, skips the dialog and goes
        // straight to the main screen.
        LauncherActivity again = launch();
        assertNull("a second start asks no more", privacyDialog());
        assertTrue(again.isFinishing());
        AppDriver.next(again, MainActivity.class);
    }

    @Test
    public void disagreeAsksOnceMoreThenLeaves() {
        LauncherActivity launcher = launch();
        Dialog first = privacyDialog();
        AppDriver.tap(first.findViewById(R.id.must_disagree_any));
        assertFalse(first.isShowing());
        // After the first refusal, a new dialog instance replaces the dismissed one, and the
        // launcher stays open.
        Dialog second = privacyDialog();
        assertNotNull("a first refusal asks again", second);
        assertNotSame(first, second);
        assertFalse(launcher.isFinishing());

        AppDriver.tap(second.findViewById(R.id.must_disagree_any));
        assertTrue("a second refusal leaves", launcher.isFinishing());
        // The second refusal finishes the launcher without starting any activity, and consent
        // stays false.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
    }

    /** MainActivity opened without consent (PrivacyCheck): agree goes on, disagree closes it. */
    @Test
    public void mainScreenWithoutConsentAsksItself() {
        // Building MainActivity directly skips the launcher, so consent is still false from setUp
        // and the screen shows the dialog itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle();
        Dialog dialog = privacyDialog();
        assertNotNull(dialog);
        AppDriver.tap(dialog.findViewById(R.id.must_agree_any));
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertFalse(main.isFinishing());

        // Clearing consent again makes the next MainActivity ask, this time to test refusal.
        AdLocalCache.INSTANCE.setPrivacyAgree(false);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle();
        AppDriver.tap(privacyDialog().findViewById(R.id.must_disagree_any));
        assertTrue(refused.isFinishing());
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree());
    }
}
