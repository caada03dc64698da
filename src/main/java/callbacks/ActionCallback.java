package callbacks;

import android.view.View;

import com.ralterix.mail.ui.main.MyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks by id: 3 ends MainActivity's check chain (every check has passed and
 * nothing is left to run), 10 hides MyFragment's ad container once its ad is closed or absent.
 */
public final class ActionCallback implements Function0<Unit> {
    public final Object target;
    public final int id;

    public ActionCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        if (id == 10) {
            MyFragment fragment = (MyFragment) target;
            fragment.getBinding().mustAdFl.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
