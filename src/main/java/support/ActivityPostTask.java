package support;

import app.dialog.BottomDialog;

import com.ralterix.mail.ui.BaseActivity;

/**
 * Posted by BaseActivity: kind 0 shows the loading dialog (postCreateAction), kind 1 dismisses it
 * (postDestroyAction). The dialog is read when the task runs; onDestroy clears it first, and the
 * activity may be finishing by then.
 */
public final class ActivityPostTask implements Runnable {
    public final BaseActivity<?> activity;
    public final int kind;

    public ActivityPostTask(BaseActivity<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomDialog dialog = activity.loadingDialog;
        if (dialog == null) {
            return;
        }
        if (kind == 0) {
            if (!dialog.isShowing() && !activity.isFinishing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
