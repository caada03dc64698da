/*
 * Opens feedback from the personal tab of MainActivity and checks three things: the n/500 counter
 * tracks the text length, submit is enabled only while there is text, and a submit shows a toast
 * and closes the screen.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityFeedbackBinding;
import com.ralterix.mail.ui.basic.FeedbackActivity;
import com.ralterix.mail.ui.main.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from tab 2, its n/500 counter and a submit that needs text. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private TestServers servers;
    private FeedbackActivity feedback;
    private ActivityFeedbackBinding b;
    private TextView count;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        HostedScreens.reset();
        MainActivity main = AppDriver.startMain();
        AppDriver.tap(PersonalSteps.myTab(main).getBinding().mustFeedbackAny);
        feedback = AppDriver.next(main, FeedbackActivity.class);
        b = feedback.getBinding();
        count = feedback.findViewById(R.id.tv_count);
    }

    @After
    public void tearDown() throws Exception {
        HostedScreens.reset();
        servers.stop();
    }

    @Test
    public void theCounterFollowsTheTextAndSubmitSendsIt() {
        assertEquals("0/500", count.getText().toString());
        assertFalse(b.mustSubmitAny.isEnabled());

        b.mustContentEt.setText("邮件列表加载慢");
        // The text is seven characters long, so the counter reads 7/500 and submit is enabled;
        // clearing it returns both to their starting state.
        assertEquals("7/500", count.getText().toString());
        assertTrue(b.mustSubmitAny.isEnabled());
        b.mustContentEt.setText("");
        assertEquals("0/500", count.getText().toString());
        assertFalse(b.mustSubmitAny.isEnabled());

        b.mustContentEt.setText("请增加深色模式");
        AppDriver.tap(b.mustSubmitAny);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // After a successful submit the activity finishes itself.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theCounterStopsAt500() {
        // A 600-character string is built by turning 600 NUL characters into 'a'; the counter
        // still reads 500/500, so it never shows more than 500.
        b.mustContentEt.setText(new String(new char[600]).replace('\0', 'a'));
        assertEquals("500/500", count.getText().toString());
    }
}
