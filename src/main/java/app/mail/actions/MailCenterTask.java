/*
 * Runnable that applies one of several UI updates to a MailCenterFragment, selected by an integer
 * type. A single string field holds a folder name for type 0 and a message text for every other
 * type. Type 0 resets the mail list for a chosen folder: it sets whether unread dots are hidden,
 * clears the adapter, resets the unread counter label and shows or hides the read-all control.
 * Types 1 to 3 toast the string and end the pull-to-refresh, while any other type only toasts.
 */
package app.mail.actions;

import android.view.View;

import com.ralterix.mail.ui.main.MailCenterFragment;

import java.util.ArrayList;

import toast.ToastUtils;
import jalvelin.AppSettings;
import jalvelin.FolderType;

public final class MailCenterTask implements Runnable {
    /**
     * Selects the branch in run; the two-argument constructor fixes it at 0.
     */
    public final int taskType;
    /**
     * Holds a folder name for type 0 and the message to show for every other type.
     */
    public final String folderName;
    public final MailCenterFragment fragment;

    public MailCenterTask(MailCenterFragment fragment, String folderName) {
        this.taskType = 0;
        this.folderName = folderName;
        this.fragment = fragment;
    }

    /**
     * Use this form for the message types; passing 0 here behaves the same as the two-argument
     * constructor.
     */
    public MailCenterTask(MailCenterFragment fragment, String folderName, int task) {
        this.taskType = task;
        this.fragment = fragment;
        this.folderName = folderName;
    }
    
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                MailCenterFragment fragment = this.fragment;
                String folderName = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$folderName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The unread dots hide only when the name equals the configured deleted-messages
                // folder name exactly.
                if (kotlin.jvm.internal.Intrinsics.areEqual(folderName, AppSettings.folderName(FolderType.DELETED_MESSAGES))) {
                    fragment.mailAdapter.hideUnreadDot = true;
                } else {
                    fragment.mailAdapter.hideUnreadDot = false;
                }
                // Replaces the list with a new empty one, so rows from a previously shown folder
                // are cleared.
                fragment.mailAdapter.setList(new ArrayList<>());
                // A fixed Chinese label meaning unread (0); the counter is reset to zero along
                // with the list.
                fragment.getBinding().mustUnreadTv.setText("未读(0)");
                // The read-all control shows only for a folder named exactly INBOX or its Chinese
                // equivalent. Any other name, including another casing such as Inbox, hides it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(folderName, "INBOX") ||kotlin.jvm.internal.Intrinsics.areEqual(folderName,"收件箱") ){
                    View mustReadAny = fragment.getBinding().mustReadAny;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustReadAny , "mustReadAny");
                    mustReadAny.setVisibility(View.VISIBLE);
                } else {
                    View mustReadAny = fragment.getBinding().mustReadAny;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustReadAny , "mustReadAny");
                    // GONE rather than INVISIBLE, so the hidden control takes no layout space.
                    mustReadAny.setVisibility(View.GONE);
                }
                break;
            }
                
            // Shows the toast first and then stops the refresh animation; types 2 and 3 do the
            // same two steps in the opposite order.
            case 1: {
                MailCenterFragment fragment = this.fragment;
                String message = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
                ToastUtils.showToast(fragment, message);
                fragment.getBinding().refreshLayout.finishRefresh();
                break;
            }
                
            // Types 2 and 3 run identical code.
            case 2: {
                MailCenterFragment fragment = this.fragment;
                String message = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.showToast(fragment, message);
                break;
            }
            
            case 3: {
                MailCenterFragment fragment = this.fragment;
                String message = this.folderName;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.showToast(fragment, message);
                break;
            }

        // Unlisted types only toast and leave the refresh layout untouched, so a refresh in
        // progress is not finished here.
        default:
            MailCenterFragment fragment = this.fragment;
            String message = this.folderName;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$it");
            ToastUtils.showToast(fragment, message);
            break;

        }
    }
}
