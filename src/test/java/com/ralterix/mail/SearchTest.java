/*
 * Searches the connected mailbox from the mail centre and checks the keyword history. setUp puts
 * three messages into a GreenMail inbox, clears the screens and the history store, registers the
 * mailbox, starts the main screen and waits until the mail centre lists all three messages. Each
 * test opens SearchActivity from the centre's search button. results() waits on the activity's
 * searchMode together with the rendered rows, and tags() reads the history chips in their order on
 * screen. Judging by the assertions, searchMode 1 is the results view and 0 the history view,
 * which back returns to.
 */
package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.csxa.mailbox.R;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.search.SearchActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import searchui.SearchHistory;

/** Search in the current mailbox from the mail centre's search button, with its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private TestServers servers;
    private MainActivity main;
    private MailCenterFragment centre;

    @Before
    public void setUp() throws Exception {
        servers = TestServers.start();
        GreenMailUser me = servers.user("me@localhost", "secret");
        put(me, "alice@example.com", "me@localhost", "Quarterly report", "numbers attached");
        put(me, "bob@example.com", "me@localhost", "Lunch", "we meet at the pineapple cafe");
        put(me, "carol@zeta.org", "team@ring.net", "Hello", "hi there");
        // Screens and search history are cleared here so that nothing from an earlier test is
        // shown.
        AppDriver.forgetScreens();
        HostedScreens.reset();
        SearchHistory.clear(); // MmkvUtils keeps its store across tests
        HostedScreens.addMailbox(servers, "me@localhost", "secret");
        main = AppDriver.startMain();
        centre = WriteTest.connectedCentre(main);
        // Three rows means every appended message has been fetched, so each search starts on the
        // full inbox.
        AppDriver.waitFor("the inbox", () -> MailboxSteps.rows(centre.getBinding().mustRecyclerView).size() == 3);
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.forgetScreens();
        HostedScreens.reset();
        servers.stop();
    }

    /**
     * Appends straight into the GreenMail inbox through its IMAP host manager, without going
     * through SMTP, so the messages exist before the app connects.
     */
    private void put(GreenMailUser user, String from, String to, String subject, String body) throws Exception {
        MimeMessage m = new MimeMessage(Session.getInstance(new java.util.Properties()));
        m.setFrom(from);
        m.setRecipients(Message.RecipientType.TO, to);
        m.setSubject(subject, "UTF-8");
        m.setText(body, "UTF-8");
        m.setSentDate(new Date());
        // saveChanges writes the MIME headers from the fields set above before the message is
        // appended.
        m.saveChanges();
        servers.mail.getManagers().getImapHostManager().getInbox(user).appendMessage(m, new Flags(), new Date());
    }

    /**
     * Each call queues a new SearchActivity from main, and AppDriver.next returns that screen.
     */
    private SearchActivity openSearch() {
        AppDriver.tap(centre.getBinding().mustSearchAny);
        return AppDriver.next(main, SearchActivity.class);
    }

    /** Waits until the search is over and the result list shows exactly the expected subjects. */
    private static void results(SearchActivity search, String... subjects) {
        ActivitySearchBinding b = search.getBinding();
        List<String> want = Arrays.asList(subjects);
        // Checking searchMode as well as the rows matters because rows left from the previous
        // search may already equal the wanted list. With no subjects, the no-results text must
        // also show, since an empty list alone looks the same as one not yet filled.
        AppDriver.waitFor("results " + want, () -> search.searchMode == 1
                && MailboxSteps.rows(b.searchRecyclerView).equals(want)
                && (subjects.length > 0 || AppDriver.findText(b.searchRecyclerView, "没有搜索到相关邮件") != null));
    }

    private static List<String> tags(SearchActivity search) {
        ViewGroup tags = search.getBinding().historyTagLayout;
        List<String> texts = new ArrayList<>();
        // Each chip's title view sits inside the chip, and the chips are read in layout order,
        // which the tests expect to be newest first.
        for (int i = 0; i < tags.getChildCount(); i++)
            texts.add(((TextView) tags.getChildAt(i).findViewById(R.id.must_title_tv)).getText().toString());
        return texts;
    }

    @Test
    public void findsBySubjectBodySenderRecipientKeepsAndClearsHistory() throws Exception {
        SearchActivity search = openSearch();
        ActivitySearchBinding b = search.getBinding();
        assertEquals(Collections.emptyList(), tags(search));

        // "Quarterly" appears only in the first message's subject.
        b.searchEditText.setText("Quarterly");
        AppDriver.tap(b.mustSearchAny);
        results(search, "Quarterly report");

        // Enter searches as the button does
        b.searchEditText.setText("pineapple");
        // Only a key-down Enter is sent, and that alone has to start the search.
        b.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        results(search, "Lunch");

        b.searchEditText.setText("zeta.org");
        AppDriver.tap(b.mustSearchAny);
        results(search, "Hello");
        b.searchEditText.setText("ring.net");
        AppDriver.tap(b.mustSearchAny);
        results(search, "Hello");
        b.searchEditText.setText("no such words");
        AppDriver.tap(b.mustSearchAny);
        // A keyword that matches nothing leaves no rows and shows the no-results text.
        results(search);

        // back shows the history, newest first; a tag runs its search again
        search.onBackPressed();
        assertEquals(0, search.searchMode);
        AppDriver.waitFor("the history", () -> tags(search).size() == 5);
        // Five searches give five tags, newest first: "no such words" was searched last, so it
        // leads.
        assertEquals(Arrays.asList("no such words", "ring.net", "zeta.org", "pineapple", "Quarterly"), tags(search));
        // In that order, index 3 holds "pineapple"; tapping it fills the field and searches again.
        AppDriver.tap(b.historyTagLayout.getChildAt(3));
        assertEquals("pineapple", b.searchEditText.getText().toString());
        results(search, "Lunch");

        // a result opens the message
        AppDriver.tap(MailboxSteps.row(b.searchRecyclerView, "Lunch"));
        DetailActivity detail = AppDriver.next(search, DetailActivity.class);
        assertEquals("we meet at the pineapple cafe", detail.getBinding().mustContentTv.getText().toString().trim());

        // the history outlives the screen; clearing it asks first
        search.finish();
        SearchActivity again = openSearch();
        AppDriver.waitFor("the history", () -> tags(again).size() == 5);
        assertEquals("pineapple", tags(again).get(0));
        AppDriver.tap(again.getBinding().mustDeleteHistoryAny);
        // The confirm dialog is a DialogFragment found by its tag; cancelling it must leave all
        // five tags.
        DialogFragment ask = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("SearchHistoryDeleteConfirmDialog");
        assertNotNull(ask);
        assertNotNull(AppDriver.findText(ask.requireView(), "确定清空全部搜索历史吗？"));
        AppDriver.tap(AppDriver.findText(ask.requireView(), "取消"));
        assertEquals(5, tags(again).size());
        AppDriver.tap(again.getBinding().mustDeleteHistoryAny);
        ask = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("SearchHistoryDeleteConfirmDialog");
        AppDriver.tap(AppDriver.findText(ask.requireView(), "确定"));
        AppDriver.waitFor("the history emptied", () -> tags(again).isEmpty());
        // After the confirmation, the dialog's fragment has also been removed from the fragment
        // manager.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("SearchHistoryDeleteConfirmDialog") == null);
    }

    @Test
    public void emptyKeywordIsRefusedAndARepeatedOneMovesFirst() {
        SearchActivity search = openSearch();
        ActivitySearchBinding b = search.getBinding();
        // A keyword of spaces counts as empty: a toast asks for content and the screen stays in
        // the history view.
        b.searchEditText.setText("   ");
        AppDriver.tap(b.mustSearchAny);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.searchMode);
        // Each of these keywords matches exactly one message, whose subject is the keyword itself,
        // so results(search, keyword) holds each time.
        for (String keyword : new String[]{"Lunch", "Hello", "Lunch"}) {
            b.searchEditText.setText(keyword);
            AppDriver.tap(b.mustSearchAny);
            results(search, keyword);
        }
        search.onBackPressed();
        // Lunch, Hello, Lunch gives [Lunch, Hello]: a repeated keyword moves to the front instead
        // of appearing twice, and the blank attempt is not stored.
        AppDriver.waitFor("the history", () -> tags(search).equals(Arrays.asList("Lunch", "Hello")));
    }
}
