/*
 * Starts the launcher with the privacy agreement cleared so the privacy dialog shows. It finds the
 * clickable span over the policy link in the dialog's message and clicks that span directly. It
 * then checks the browser activity the launcher started: its title, the URL its WebView last
 * loaded, that the dialog is still showing, and that back finishes the browser.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import app.privacy.PrivacyDialog;
import com.csxa.mailbox.R;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.mail.ui.LauncherActivity;
import com.ralterix.mail.ui.SimpleBrowserActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy dialog's links open the in-app browser on their page with their title. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private TestServers servers;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        // Cleared before launch, so the launcher starts in the not-yet-agreed state that the
        // dialog belongs to.
        AdLocalCache.INSTANCE.setPrivacyAgree(false);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void policyLinkOpensBrowserWithTitle() {
        LauncherActivity launcher = StartTest.launch();
        Dialog dialog = StartTest.privacyDialog();
        TextView links = dialog.findViewById(R.id.must_privacy_tv);
        Spanned text = (Spanned) links.getText();
        // getSpans over the single character where the bracketed title starts picks out only the
        // span covering the policy link, not the other links in the text.
        int at = text.toString().indexOf("《隐私政策》");
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // onClick is called on the span itself, with the text view as the widget, in place of a
        // touch on the text.
        spans[0].onClick(links);
        AppDriver.idle();

        SimpleBrowserActivity browser = AppDriver.next(launcher, SimpleBrowserActivity.class);
        TextView title = browser.findViewById(R.id.must_title_tv);
        assertEquals("隐私政策", title.getText().toString());
        WebView web = browser.findViewById(R.id.must_web_view);
        // The shadow records the URL passed to the WebView, which is compared with the policy URL.
        assertEquals(PrivacyDialog.INSTANCE.getPolicyUrl(), shadowOf(web).getLastLoadedUrl());
        assertTrue("the dialog waits behind the page", dialog.isShowing());

        AppDriver.tap(browser.findViewById(R.id.must_back_any));
        assertTrue(browser.isFinishing());
    }
}
