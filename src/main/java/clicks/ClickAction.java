package clicks;

import android.view.View;

import com.ralterix.mail.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Id-dispatched click listener of the main screen. Id 10 (the middle must_mail_center_any button)
 * opens tab 1, the mail centre.
 */
public final class ClickAction implements Function1<View, Unit> {
    public final MainActivity activity;
    public final int id;

    public ClickAction(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Unit invoke(View view) {
        activity.selectTab(1);
        return Unit.INSTANCE;
    }
}
