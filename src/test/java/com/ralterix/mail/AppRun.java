/*
 * Runs the app end to end under Robolectric so a person can look at it; it asserts nothing. It
 * starts the test servers on given ports with one mailbox user and resolves the launcher activity
 * from the package manager. It accepts the privacy dialog if one shows, builds whatever activity
 * the launcher then started, and switches to the third tab. show prints each view tree through
 * dump and draws it into a PNG, and the shots counter numbers the files in the order they are
 * taken. The servers are stopped in finally, so a failure part-way does not leave the ports bound.
 */
package com.ralterix.mail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.csxa.mailbox.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the backend stand-in and GreenMail on 127.0.0.1, starts the launcher activity under
 * Robolectric, agrees in the privacy dialog, opens the main screen and its personal-centre tab, and
 * prints each screen's view tree and saves it as a PNG under target/run/. Not a *Test, so `mvn test`
 * skips it:   mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 * GreenMail's mailbox for a hand-added account: me@localhost / secret, IMAP 3143, SMTP 3025.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    @Test
    public void run() throws Exception {
        // The ports are passed explicitly, so the addresses printed below stay the same between
        // runs.
        TestServers servers = new TestServers().start(8920, 3025, 3143);
        try {
            servers.user("me@localhost", "secret");
            System.out.println("backend " + servers.backend.baseUrl() + ", GreenMail SMTP " + servers.smtpPort() + " IMAP " + servers.imapPort());
            Context ctx = RuntimeEnvironment.getApplication();
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            // The class name comes from the package's launch intent, so the run follows whichever
            // activity the app declares; asSubclass fails at once if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity launcher = Robolectric.buildActivity(cls, launch).setup().get();
            idle();
            System.out.println("== started " + cls.getName());
            // getLatestDialog may return null or a dialog already dismissed. Only a showing dialog
            // is agreed to, so a run with privacy already agreed goes straight on.
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                View root = privacy.getWindow().getDecorView();
                show("privacy dialog", root);
                root.findViewById(R.id.must_agree_any).performClick();
                idle();
            }
            // Whatever the launcher started after the agreement becomes the next screen. If no
            // intent was started, the run stops with an exception instead of carrying on.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) throw new IllegalStateException("the launcher opened no screen");
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            show("main screen, tab 0", main.getWindow().getDecorView());
            ViewGroup tabs = main.findViewById(R.id.tab_container);
            // Clicks the third tab and idles so its fragment is laid out before the second dump.
            tabs.getChildAt(2).performClick();
            idle();
            show("main screen, tab 2", main.getWindow().getDecorView());
        } finally {
            servers.stop();
        }
    }

    private static int shots;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String title, View root) throws Exception {
        System.out.println("== " + title);
        dump(root, "");
        // Math.max(1, …) keeps createBitmap from throwing on a view with zero width or height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Every run of characters other than lowercase letters and digits becomes one dash. For
        // example, "main screen, tab 2" as the third shot becomes 3-main-screen-tab-2.png.
        File out = new File("target/run/" + (++shots) + "-" + title.replaceAll("[^a-z0-9]+", "-") + ".png");
        // Creates target/run before the first file is written; its return value is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getPath());
    }

    private static void dump(View v, String indent) {
        // Views that are not visible are skipped, and so is everything under them.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // The lookup can throw for an id outside the app's resources; such a view is
                // printed without an id.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + text);
        // Each level of nesting adds two spaces of indent.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
