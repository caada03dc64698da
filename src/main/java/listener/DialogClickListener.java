package listener;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Id-dispatched click listener of a dialog's option: the click closes the dialog, then runs
 * action. Ids: 2 the close-feed dialog's close option (the feed's onClose), 3 its suggestion
 * option (opens the suggestion dialog).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Function0<?> action;
    public final int id;

    public DialogClickListener(Dialog dialog, Function0<?> action, int id) {
        this.dialog = dialog;
        this.action = action;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.invoke();
    }
}
