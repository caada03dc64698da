/*
 * When run, clears the write screen's fields through the static WriteFragment.clearFields, acting
 * on the fragment given at construction.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.WriteFragment;

/**
 * Both kind branches call WriteFragment.clearFields with the same fragment. kind therefore never
 * changes what runs, and any int is accepted.
 */
public final class WriteClearTask implements java.lang.Runnable {

    @NonNull
    public final WriteFragment fragment;

    public final int kind;

    /**
     * The NonNull annotation is not checked here, so a null fragment is stored without complaint.
     */
    public WriteClearTask(@NonNull WriteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WriteFragment fragment;
        switch (this.kind) {
            case 0: {
                fragment = this.fragment;
                // checkNotNullParameter throws if the fragment is null, so a null fragment fails
                // here before clearFields runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                WriteFragment.clearFields(fragment);
                return;
            }
            default: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                WriteFragment.clearFields(fragment);
                return;
            }
        }
    }
}
