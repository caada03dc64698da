package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralterix.mail.ui.SimpleBrowserActivity;
import com.ralterix.mail.ui.StubActivity;
import com.ralterix.mail.ui.add.AddMaiHelpActivity;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.basic.AboutActivity;
import com.ralterix.mail.ui.basic.FeedbackActivity;
import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.basic.MyActivity;
import com.ralterix.mail.ui.basic.SettingActivity;
import com.ralterix.mail.ui.main.BoxFragment;

/**
 * Opens the app's screens. Each screen holds one instance (its LAUNCHER) whose id names
 * it: 9 AddMaiHelpActivity, 10 AddMailActivity, 11 HandMovementAddMailActivity, 12
 * AboutActivity, 13 FeedbackActivity, 14 LoginActivity, 15 MailAccountActivity, 16 MyActivity,
 * 17 SettingActivity. The statics open the generic fragment host, the in-app browser and make a
 * folder page.
 */
public final class ActivityLauncher {
    public final int id;
    /** Intent flags added when the screen is launched. */
    public final int flags;

    public ActivityLauncher(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    /** Starts this screen. A context that is not an activity starts it in a new task. */
    public void launch(Context context) {
        Intent intent = new Intent(context, screenClass());
        intent.addFlags(flags);
        startFrom(context, intent);
    }

    private Class<? extends Activity> screenClass() {
        switch (id) {
            case 9:
                return AddMaiHelpActivity.class;
            case 10:
                return AddMailActivity.class;
            case 11:
                return HandMovementAddMailActivity.class;
            case 12:
                return AboutActivity.class;
            case 13:
                return FeedbackActivity.class;
            case 14:
                return LoginActivity.class;
            case 15:
                return MailAccountActivity.class;
            case 16:
                return MyActivity.class;
            case 17:
                return SettingActivity.class;
            default:
                throw new IllegalStateException("No screen for id " + id);
        }
    }

    private static void startFrom(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A folder page for FragmentContainerActivity: typeId 3 drafts, 4 trash. */
    public static BoxFragment newBoxFragment(int typeId, String folderName) {
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putString("folderName", folderName);
        BoxFragment fragment = new BoxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Opens the fragment of the given class name in StubActivity. */
    public static void start(Context context, String fragmentClassName) {
        Intent intent = new Intent(context, StubActivity.class);
        intent.putExtra(StubActivity.KEY_FRAGMENT_NAME, fragmentClassName);
        startFrom(context, intent);
    }

    /** Opens url in the in-app browser; title heads the page (null: the page's own title). */
    public static void startBrowser(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra(SimpleBrowserActivity.KEY_URL, url);
        intent.putExtra(SimpleBrowserActivity.KEY_TITLE, title);
        intent.addFlags(SimpleBrowserActivity.launchFlags);
        startFrom(context, intent);
    }
}
