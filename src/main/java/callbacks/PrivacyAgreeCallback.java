package callbacks;

import android.widget.CheckBox;

import com.ralterix.mail.ui.basic.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Agree in the login privacy dialog (id 2): the login screen's consent box is ticked (and the
 * WeChat box, when the layout has one), then the action that waited for consent runs.
 */
public final class PrivacyAgreeCallback implements Function0<Unit> {
    public final int id;
    public final LoginActivity activity;
    public final CheckBox box;
    public final Function0<?> action;

    public PrivacyAgreeCallback(int id, LoginActivity activity, CheckBox box, Function0<?> action) {
        this.id = id;
        this.activity = activity;
        this.box = box;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().mustWxCb.setChecked(true);
        if (box != null) {
            box.setChecked(true);
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
