/*
 * Runnable for the mail center drawer fragment that calls reload() when kind is 0 or, for any
 * other kind, scrolls the nested scroll view back to the top; the scroll touches a view, so post
 * it to the main thread.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.MailCenterDrawerFragment;

public final class MailCenterDrawerTask implements java.lang.Runnable {

    @NonNull
    public final MailCenterDrawerFragment fragment;

    /**
     * Only 0 is special; every other value scrolls.
     */
    public final int kind;

    public MailCenterDrawerTask(@NonNull MailCenterDrawerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MailCenterDrawerFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reload();
                return;
            }
            default: {
                MailCenterDrawerFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().nestedScrollView.scrollTo(0, 0);
                return;
            }
        }
    }
}
