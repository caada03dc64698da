package support;

import com.ralterix.mail.ui.basic.LoginActivity;
import com.ralterix.mail.ui.main.BoxFragment;
import com.ralterix.mail.ui.main.adapter.MailAdAdapter;

import java.util.ArrayList;

/**
 * Posted step of one screen; the id picks which, the target is the screen.
 */
public final class ScreenStepTask implements Runnable {
    public final Object target;
    public final int id;

    public ScreenStepTask(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 12:
                // The next second of the login screen's code countdown.
                ((LoginActivity) this.target).startCountdown();
                return;
            default: {
                // A folder page's pull: the old rows go before the folder is loaded again, as the
                // mail centre empties its list before a fetch.
                MailAdAdapter adapter = ((BoxFragment) this.target).adapter;
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                }
                return;
            }
        }
    }
}
