package app.privacy;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A privacy dialog's answer button: the click dismisses the dialog, then tells the callback, if
 * any. Ids: 3 login privacy agree, 7 start dialog disagree, 8 strict start dialog disagree.
 */
public final class CallbackListener implements Function1<View, Unit> {
    public final Dialog dialog;
    public final Function0<?> callback;
    public final int id;

    public CallbackListener(Dialog dialog, Function0<?> callback, int id) {
        this.dialog = dialog;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
