package searchui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to an action.
 */
public final class ActionObserver implements Observer<Object> {
    public final Function1<Object, ?> action;

    public ActionObserver(Function1<Object, ?> action) {
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        this.action.invoke(value);
    }
}
