package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.WriteFragment;

/**
 * Both kinds do the same thing: show text as a toast on the fragment. kind only picks between two
 * identical branches, so any value gives the same result.
 */
public final class WriteToastTask implements java.lang.Runnable {

    public final int kind;

    @NonNull
    public final WriteFragment fragment;

    public final String text;

    public WriteToastTask(@NonNull WriteFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        String message;
        WriteFragment fragment;
        switch (this.kind) {
            case 0: {
                message = this.text;
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
                toast.ToastUtils.showToast(fragment, message);
                return;
            }
            default: {
                message = this.text;
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
                toast.ToastUtils.showToast(fragment, message);
                return;
            }
        }
    }
}
