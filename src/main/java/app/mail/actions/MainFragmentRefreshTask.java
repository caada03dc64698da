package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.MainFragment;

/**
 * Both kinds call refreshLayout.finishRefresh() on the main binding, so kind has no effect. Unlike
 * the sibling tasks, this one does not pass the fragment to checkNotNullParameter first.
 */
public final class MainFragmentRefreshTask implements java.lang.Runnable {

    @NonNull
    public final MainFragment fragment;

    public final int kind;

    public MainFragmentRefreshTask(@NonNull MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment fragment;
        switch (this.kind) {
            case 0: {
                fragment = this.fragment;
                fragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
            default: {
                fragment = this.fragment;
                fragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
        }
    }
}
