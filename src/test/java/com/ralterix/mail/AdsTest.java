/*
 * Opens the main screen, switches to the third tab and then the mail centre so that all three
 * fragments are attached, and checks that each one's ad container is gone. It then taps the write
 * and add entries in the mail centre. Through Robolectric's shadow it reads which activity each
 * tap started, expecting the screens that follow the ad step.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.csxa.mailbox.R;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import com.ralterix.mail.ui.main.MyFragment;
import jalvelin.AppSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No ad shows; ad slots hide; ad gates go on as when the ad closes. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        // Sets the selected account id to 0 before any screen starts, so each run begins from the
        // same selection.
        AppSettings.setSelectedAccountId(0);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Returns the view of the first attached fragment of the class. requireView throws if that
     * fragment has no view yet, and the AssertionError names the class when none is attached.
     */
    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the screen started since the previous one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void adSlotsHideAndGatesGoOn() {
        MainActivity main = AppDriver.startMain();
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        // Child 2 of the tab bar is the third tab. Together with the mail-centre tap, it makes
        // sure all three fragments checked below are attached.
        AppDriver.tap(tabs.getChildAt(2));
        AppDriver.tap(main.findViewById(R.id.must_mail_center_any));
        for (Class<? extends Fragment> cls : java.util.List.of(MainFragment.class, MailCenterFragment.class, MyFragment.class))
            assertEquals(cls.getSimpleName() + " ad slot", View.GONE, page(main, cls).findViewById(R.id.must_ad_fl).getVisibility());

        View centre = page(main, MailCenterFragment.class);
        AppDriver.tap(centre.findViewById(R.id.must_write_any));
        assertEquals("the write gate goes on", WriteActivity.class.getName(), started(main));
        AppDriver.tap(centre.findViewById(R.id.must_add_any));
        assertEquals("the add gate goes on", AddMailActivity.class.getName(), started(main));
    }
}
