package com.ralterix.mail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.Fragment;
import com.icegreen.greenmail.user.GreenMailUser;
import com.ralterix.android.repository.network.api.model.EmailAddResponse;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.ui.StubActivity;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import javax.mail.Flags;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import jalvelin.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launcher.ActivityLauncher;
import network.ErrorResult;
import network.SuccessResult;
import org.koin.java.KoinJavaComponent;
import prefs.PrefsStore;
import repository.SettingsRepository;

/** Shared steps of the tests of the hosted screens and folder screens: a clean app, a mailbox on GreenMail, screens in StubActivity. */
final class HostedScreens {
    private HostedScreens() {
    }

    /** Forgets earlier screens, the signed-in user (DataStore outlives a test) and the mail engine's state. */
    static void reset() throws Exception {
        AppDriver.forgetScreens();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> KoinJavaComponent.<PrefsStore>get(PrefsStore.class).saveUser(null, cont));
        AppSettings.setSelectedAccountId(0);
        AppSettings.executor.submit(() -> {
            try {
                if (AppSettings.store != null) AppSettings.store.close();
            } catch (Exception ignored) {
            }
            AppSettings.store = null;
            AppSettings.currentFolder = null;
            AppSettings.currentMessage = null;
            AppSettings.account = null;
            AppSettings.folderName = "";
            AppSettings.lastAccount = "";
            AppSettings.folders.clear();
        }).get(20, TimeUnit.SECONDS);
    }

    /** Signs in by phone through the app's repository (the backend's sign-in stand-in takes any code). */
    static void loginByPhone(String mobile) throws Exception {
        SettingsRepository repo = KoinJavaComponent.get(SettingsRepository.class);
        java.util.HashMap<String, String> form = new java.util.HashMap<>();
        form.put("mobile", mobile);
        form.put("code", "1234");
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.login(form, cont));
        if (r instanceof ErrorResult) throw new AssertionError(((ErrorResult) r).error);
    }

    /** Adds a mailbox on GreenMail for the app's user, as the add screens do; gives its id. */
    static int addMailbox(TestServers s, String address, String password) throws Exception {
        SettingsRepository repo = KoinJavaComponent.get(SettingsRepository.class);
        String imap = String.valueOf(s.imapPort()), smtp = String.valueOf(s.smtpPort());
        EmailListResponse.EmailInfo info = new EmailListResponse.EmailInfo(0, address, password, 0,
                TestServers.HOST, imap, imap, 0, TestServers.HOST, smtp, smtp, 0);
        Object r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.addEmail(info, cont));
        if (r instanceof ErrorResult) throw new AssertionError(((ErrorResult) r).error);
        return ((EmailAddResponse) ((SuccessResult) r).data).getInfo().getId();
    }

    /** Puts a message from you@localhost with subject into the user's folder (server name). */
    static void put(TestServers s, GreenMailUser user, String folder, String subject, Flags flags) throws Exception {
        MimeMessage m = new MimeMessage(Session.getInstance(new java.util.Properties()));
        m.setFrom("you@localhost");
        m.setRecipients(javax.mail.Message.RecipientType.TO, user.getEmail());
        m.setSubject(subject, "UTF-8");
        m.setText("body of " + subject, "UTF-8");
        m.setSentDate(new Date());
        m.saveChanges();
        s.mail.getManagers().getImapHostManager().getFolder(user, folder).appendMessage(m, flags, new Date());
    }

    /** The host starts the fragment in the app's fragment host through ActivityLauncher.start. */
    static StubActivity open(Class<? extends Fragment> fragment) {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.start(app, fragment.getName());
        StubActivity a = Robolectric.buildActivity(StubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppDriver.idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a);
    }

    /** The row of a list that shows a text starting with prefix, laid out as the user sees it. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String prefix) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++)
            if (startsWith(list.getChildAt(i), prefix)) return list.getChildAt(i);
        throw new AssertionError("no row " + prefix + " in " + list);
    }

    private static boolean startsWith(android.view.View v, String prefix) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().startsWith(prefix)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (startsWith(((android.view.ViewGroup) v).getChildAt(i), prefix)) return true;
        return false;
    }

    /** Draws the screen once, as a frame does, so that running view animations (a drawer) move on. */
    static boolean frame(Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bmp));
        return true;
    }
}
