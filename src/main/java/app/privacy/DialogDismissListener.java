package app.privacy;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog's cancel or close button: the click dismisses the dialog. The id tells the buttons
 * apart (0 contact close, 1 login privacy disagree, 2 no-account cancel, 3 write-page cancel);
 * every id does the same.
 */
public final class DialogDismissListener implements Function1<View, Unit> {
    public final Dialog dialog;
    public final int id;

    public DialogDismissListener(Dialog dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
