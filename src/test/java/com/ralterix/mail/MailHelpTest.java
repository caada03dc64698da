/*
 * Follows the add-mailbox flow from tab 0 to the authorisation-code help screen. The test checks
 * its two provider rows, then checks that a row opens SimpleBrowserActivity with that provider's
 * page and title, and that the back button finishes the help screen.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.ralterix.mail.ui.SimpleBrowserActivity;
import com.ralterix.mail.ui.add.AddMaiHelpActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MainFragment;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The authorisation-code help lists one row per provider, each opening its help page. */
@RunWith(RobolectricTestRunner.class)
public class MailHelpTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void helpRowOpensTheProvidersPage() {
        MainActivity main = AppDriver.startMain();
        // The add link is found by its text inside tab 0's fragment view, not by id.
        AppDriver.tap(AppDriver.findText(MailboxSteps.fragment(main, MainFragment.class).getView(), "添加邮箱"));
        AddMailActivity add = AppDriver.next(main, AddMailActivity.class);
        AppDriver.tap(add.getBinding().mustGetPasswordAny);
        AddMaiHelpActivity help = AppDriver.next(add, AddMaiHelpActivity.class);
        RecyclerView list = help.getBinding().mustRecyclerView;
        assertEquals(Arrays.asList("如何获取QQ邮箱授权码", "如何获取163邮箱授权码"), MailboxSteps.rows(list));

        AppDriver.tap(MailboxSteps.row(list, "如何获取163邮箱授权码"));
        // peekNextStartedActivity leaves the intent queued, so AppDriver.next can still pick up
        // the browser it starts.
        Intent page = shadowOf(help).peekNextStartedActivity();
        assertEquals("https://help.mail.163.com/", page.getStringExtra(SimpleBrowserActivity.KEY_URL));
        SimpleBrowserActivity browser = AppDriver.next(help, SimpleBrowserActivity.class);
        // The browser shows the tapped row's text as its page title.
        assertNotNull("the page title", AppDriver.findText(browser.getWindow().getDecorView(), "如何获取163邮箱授权码"));

        AppDriver.tap(help.getBinding().mustBackAny);
        // The back button finishes the help activity itself instead of going through the system
        // back stack.
        assertEquals(true, help.isFinishing());
    }
}
