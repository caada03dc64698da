package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import com.csxa.mailbox.R;
import com.ralterix.mail.ui.SimpleBrowserActivity;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.MyFragment;
import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import network.ErrorResult;
import org.koin.java.KoinJavaComponent;
import repository.SettingsRepository;

/** Shared steps of the personal-centre tests and the backend test. */
final class PersonalSteps {
    private PersonalSteps() {
    }

    /** Runs a suspend call to its end on this thread. */
    static <T> T call(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Signs in with a phone through the app's repository, as a login before the run would. */
    static void loginByPhone(String mobile) throws InterruptedException {
        SettingsRepository repo = KoinJavaComponent.get(SettingsRepository.class);
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("code", "1234");
        Object r = call((scope, cont) -> repo.login(form, cont));
        if (r instanceof ErrorResult) throw new AssertionError(((ErrorResult) r).error);
    }

    /** Taps the personal-centre tab and waits until its header knows the user state. */
    static MyFragment myTab(MainActivity main) {
        AppDriver.tap(((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(2));
        MyFragment my = MailboxSteps.fragment(main, MyFragment.class);
        AppDriver.waitFor("the user state", () -> my.getViewModel().stateFlow.getValue() != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget what the start opened, so that the next screen is the one a tap opens
        }
        return my;
    }

    /** The screen last asked for from activity, which must be of class cls; it is taken off the queue. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened from " + from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks that the last screen opened from activity is the in-app browser at url with title. */
    static void browser(Activity from, String url, String title) {
        Intent intent = started(from, SimpleBrowserActivity.class);
        assertEquals(url, intent.getStringExtra(SimpleBrowserActivity.KEY_URL));
        assertEquals(title, intent.getStringExtra(SimpleBrowserActivity.KEY_TITLE));
    }
}
