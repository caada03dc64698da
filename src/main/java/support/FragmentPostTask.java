package support;

import app.dialog.BottomDialog;

import com.ralterix.mail.ui.BaseFragment;

/**
 * Posted by BaseFragment: kind 0 shows the loading dialog (postCreateAction), kind 1 dismisses it
 * (postDestroyAction). The dialog is read when the task runs; onDestroy clears it first, and the
 * fragment may have left its activity by then.
 */
public final class FragmentPostTask implements Runnable {
    public final BaseFragment<?> fragment;
    public final int kind;

    public FragmentPostTask(BaseFragment<?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomDialog dialog = fragment.loadingDialog;
        if (dialog == null) {
            return;
        }
        if (kind == 0) {
            if (!dialog.isShowing() && fragment.isAdded()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
