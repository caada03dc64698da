/*
 * Exercises the main screen's three tabs. Taps on tab views and on the centre button switch the
 * ViewPager2 page and the title selection. EventBus events drive a delayed switch to the mail
 * centre and the unread badge. TabSwitchInsertAdViewModel.shownTabs records which tabs may still
 * ask for an insert ad. The pager and tab helpers look views up by id on every call, so each
 * assertion sees the current view tree. setUp sets account id 0, so each main screen opens on page
 * 0 unless a test changes it.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.csxa.mailbox.R;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel;
import events.TabChangeEvent;
import events.TabTipSizeChangeEvent;
import jalvelin.AppSettings;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        AppSettings.setSelectedAccountId(0);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static ViewPager2 pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    /**
     * Index 0 and index 2 are the labelled tabs; index 1 is the blank middle slot.
     */
    private static View tab(MainActivity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(i);
    }

    @Test
    public void tabClicksAndMiddleButtonSwitchPages() {
        MainActivity main = AppDriver.startMain();
        // Tapping tab 2 moves the pager to page 2 and moves the selected state from tab 0's title
        // to tab 2's.
        AppDriver.tap(tab(main, 2));
        assertEquals(2, pager(main).getCurrentItem());
        assertTrue(tab(main, 2).findViewById(R.id.must_title_tv).isSelected());
        assertFalse(tab(main, 0).findViewById(R.id.must_title_tv).isSelected());
        assertNotNull("the personal centre shows", AppDriver.findText(pager(main), "点击登录/注册"));

        // The centre button, not tab 1 itself, is the way to page 1, because the middle tab has no
        // click listener.
        AppDriver.tap(main.findViewById(R.id.must_mail_center_any));
        assertEquals(1, pager(main).getCurrentItem());
        assertFalse(tab(main, 2).findViewById(R.id.must_title_tv).isSelected());
        assertFalse("the blank middle tab is not clickable", tab(main, 1).hasOnClickListeners());

        AppDriver.tap(tab(main, 0));
        assertEquals(0, pager(main).getCurrentItem());
        assertTrue(tab(main, 0).findViewById(R.id.must_title_tv).isSelected());
    }

    @Test
    public void tabChangeEventOpensMailCentreHalfASecondLater() {
        MainActivity main = AppDriver.startMain();
        EventBus.getDefault().post(new TabChangeEvent());
        // Right after the event and an idle, the page is still 0. Only after the main looper
        // advances 500 ms does it become 1, so the switch is posted with a delay.
        AppDriver.idle();
        assertEquals(0, pager(main).getCurrentItem());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager(main).getCurrentItem());
    }

    /** The insert ad is asked for on the first switch to a tab only; the start tab never asks. */
    @Test
    public void insertAdOncePerTab() {
        MainActivity main = AppDriver.startMain();
        TabSwitchInsertAdViewModel ads = (TabSwitchInsertAdViewModel) main.tabSwitchViewModel.getValue();
        // The second argument is the value returned for a tab with no entry. So true means the tab
        // may still ask, and false means it is marked as done. The start tab 0 is marked from the
        // outset.
        assertFalse(ads.shownTabs.get(0, true));
        assertTrue(ads.shownTabs.get(2, true));
        AppDriver.tap(tab(main, 2));
        assertFalse("the stand-in's ad closed, so tab 2 asks no more", ads.shownTabs.get(2, true));
        // Tab 1 has not been visited yet, so it may still ask.
        assertTrue(ads.shownTabs.get(1, true));

        // with a chosen mailbox the screen opens on the mail centre, which then asks for no ad
        AppSettings.setSelectedAccountId(7);
        MainActivity second = AppDriver.startMain();
        // A nonzero account id makes the screen open on page 1. That start tab is then the one
        // marked, while tab 0 may ask.
        assertEquals(1, pager(second).getCurrentItem());
        ads = (TabSwitchInsertAdViewModel) second.tabSwitchViewModel.getValue();
        assertFalse(ads.shownTabs.get(1, true));
        assertTrue(ads.shownTabs.get(0, true));
    }

    @Test
    public void unreadBadgeOnThirdTab() {
        MainActivity main = AppDriver.startMain();
        // The badge is the must_tip_tv view inside tab 2.
        TextView badge = tab(main, 2).findViewById(R.id.must_tip_tv);
        assertEquals(View.GONE, badge.getVisibility());
        // A count of 3 makes the badge visible with the text 3, while tab 0's badge stays hidden.
        EventBus.getDefault().post(new TabTipSizeChangeEvent(3));
        AppDriver.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        assertEquals(View.GONE, tab(main, 0).findViewById(R.id.must_tip_tv).getVisibility());
        // A count of 0 hides the badge again.
        EventBus.getDefault().post(new TabTipSizeChangeEvent(0));
        AppDriver.idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
