/*
 * Runnable that works on the draft box fragment along one of several paths chosen by kind:
 * resetting the mail list for a folder, or showing a string as a toast and ending the
 * pull-to-refresh in one order or the other. The one string field serves as a folder name in kind
 * 0 and as toast text in every other kind. The two-argument constructor always picks kind 0; the
 * three-argument one lets the caller choose.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.DraftBoxFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;

import java.util.ArrayList;

import jalvelin.AppSettings;
import jalvelin.FolderType;

public final class DraftBoxFolderTask implements java.lang.Runnable {

    /**
     * Set once at construction; values outside 0 to 3 reach the toast-only branch.
     */
    public final int kind;

    /**
     * Compared with the trash folder name in kind 0 and shown as toast text otherwise; every
     * branch passes it to checkNotNullParameter, so a null value throws when run.
     */
    public final String folderName;

    @NonNull
    public final DraftBoxFragment fragment;

    /**
     * Shorthand for kind 0, the adapter reset.
     */
    public DraftBoxFolderTask(@NonNull DraftBoxFragment fragment, String folderName) {
        this.kind = 0;
        this.folderName = folderName;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // kind 0 resets the adapter for folderName. kind 1 shows the toast before refreshLayout.finishRefresh(),
        // and kinds 2 and 3 make the same two calls in reverse order. Any other value only shows
        // the toast.
        switch (this.kind) {
            case 0: {
                String folder = this.folderName;
                DraftBoxFragment fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "$folderName");
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // areEqual tolerates a null folder name from AppSettings, which simply compares
                // unequal and leaves the unread dot shown.
                boolean inTrash = kotlin.jvm.internal.Intrinsics.areEqual(folder, AppSettings.folderName(FolderType.DELETED_MESSAGES));
                // The flag is a field of the adapter, not of any one item.
                MailCenterAdapter adapter = fragment.mailAdapter;
                if (inTrash) {
                    adapter.hideUnreadDot = true;
                } else {
                    adapter.hideUnreadDot = false;
                }
                // hideUnreadDot is set first, then setList gets a new empty list. A fresh list is
                // passed on every run.
                adapter.setList(new ArrayList<>());
                return;
            }
            case 1: {
                String folderName = this.folderName;
                DraftBoxFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                toast.ToastUtils.showToast(fragment, folderName);
                fragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
            case 2: {
                DraftBoxFragment fragment = this.fragment;
                String folderName = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                toast.ToastUtils.showToast(fragment, folderName);
                return;
            }
            case 3: {
                DraftBoxFragment fragment = this.fragment;
                String folderName = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                toast.ToastUtils.showToast(fragment, folderName);
                return;
            }
            default: {
                String folderName = this.folderName;
                DraftBoxFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                toast.ToastUtils.showToast(fragment, folderName);
                return;
            }
        }
    }

    /**
     * Lets the caller pick any kind; kind 0 here behaves the same as the two-argument constructor.
     */
    public DraftBoxFolderTask(@NonNull DraftBoxFragment fragment, String folderName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.folderName = folderName;
    }
}
