package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.CscmMainFragment;

/**
 * Posted 200 ms after an event on the Cscm home: kind 0 after a logout, kind 1 after the mailbox
 * list changed. Both load the mailboxes again, so the home and its stored choice follow.
 */
public final class CscmMainEventRunnable implements java.lang.Runnable {

    @NonNull
    public final CscmMainFragment fragment;

    public final int kind;

    public CscmMainEventRunnable(@NonNull CscmMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.fragment.loadAccounts();
    }
}
