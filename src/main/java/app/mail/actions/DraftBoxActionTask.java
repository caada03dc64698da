package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.DraftBoxFragment;

/**
 * Runnable for the draft box, where kind selects the action. 0 calls autoRefresh(), 1 calls
 * finishRefresh(), and any other value scrolls the nested scroll view back to the top. All three
 * touch views, so post it to the main thread.
 */
public final class DraftBoxActionTask implements java.lang.Runnable {

    @NonNull
    public final DraftBoxFragment fragment;

    public final int kind;

    public DraftBoxActionTask(@NonNull DraftBoxFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DraftBoxFragment fragment;
        switch (this.kind) {
            case 0: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().refreshLayout.autoRefresh();
                return;
            }
            case 1: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
            default: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().nestedScrollView.scrollTo(0, 0);
                return;
            }
        }
    }
}
