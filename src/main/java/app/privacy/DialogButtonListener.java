package app.privacy;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button that runs an action: the click dismisses the dialog first, then runs the
 * action. The id tells the buttons apart (0 to 2 general dialog cancel, close and confirm, 4
 * no-account confirm, 5 and 6 write-page save and exit); every id does the same.
 */
public final class DialogButtonListener implements Function1<View, Unit> {
    public final Function0<?> action;
    public final Dialog dialog;
    public final int id;

    public DialogButtonListener(Function0<?> action, Dialog dialog, int id) {
        this.action = action;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismiss();
        action.invoke();
        return Unit.INSTANCE;
    }
}
