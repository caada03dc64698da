package com.ralterix.mail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.mail.ui.main.MainActivity;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: starts screens, taps, waits for the mail and network threads. */
public final class AppDriver {
    private AppDriver() {
    }

    /** The main screen as a user who has already agreed to the privacy terms reaches it. */
    public static MainActivity startMain() {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that the given activity asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started from " + from);
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        T a = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 60 s have passed. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Moves the clock past the double-tap guard of ViewClickHelper, then taps. */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        if (!v.performClick()) throw new AssertionError("view has no click listener: " + v);
        idle();
    }

    /**
     * Robolectric does not destroy a test's screens, and EventBus is static: unregisters whatever
     * earlier tests left subscribed, so that their screens do not answer this test's events.
     */
    public static void forgetScreens() {
        EventBus bus = EventBus.getDefault();
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet()))
                bus.unregister(subscriber);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first visible TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
