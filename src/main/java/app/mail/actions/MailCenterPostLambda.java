/*
 * Runnable that applies one of several UI updates to the mail-center drawer fragment, chosen by an
 * action code fixed at construction. Action 0 resets the list for a newly selected folder. Codes 1
 * to 3 and any other value show the stored string as a toast, and codes 1 to 3 also end the
 * pull-to-refresh.
 */
package app.mail.actions;

import android.view.View;

import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;

import java.util.ArrayList;

import jalvelin.AppSettings;
import jalvelin.FolderType;
import toast.ToastUtils;

public final class MailCenterPostLambda implements Runnable {
    /**
     * Chooses the branch in run; the two-argument constructor always sets it to 0.
     */
    public final int action;
    /**
     * Holds a folder name for action 0 and the toast text for every other action.
     */
    public final String folderName;
    public final MailCenterDrawerFragment fragment;

    public MailCenterPostLambda(MailCenterDrawerFragment fragment, String folderName) {
        this.action = 0;
        this.folderName = folderName;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionId = this.action;
        String folderName = this.folderName;
        MailCenterDrawerFragment fragment = this.fragment;
        switch (actionId) {
            case 0: {
                // Both captured values must be non-null, or an exception is thrown before any view
                // changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$folderName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The name is compared with the configured deleted-messages folder name. Choosing
                // that folder sets hideUnreadDot to true, and any other folder sets it back to
                // false.
                boolean isDeleted = kotlin.jvm.internal.Intrinsics.areEqual(folderName, AppSettings.folderName(FolderType.DELETED_MESSAGES));
                MailCenterAdapter adapter = fragment.mailAdapter;
                if (isDeleted) {
                    adapter.hideUnreadDot = true;
                } else {
                    adapter.hideUnreadDot = false;
                }
                // The list is emptied and the unread label reset to zero, so rows and counts from
                // the previous folder do not stay on screen.
                adapter.setList(new ArrayList<>());
                fragment.getBinding().readAllText.setText("未读(0)");
                // mustReadAny stays visible only for the inbox, matched by its server name or its
                // localized name; any other folder sets it to GONE.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(folderName, "INBOX") && !kotlin.jvm.internal.Intrinsics.areEqual(folderName, "收件箱")) {
                    View mustReadAny = fragment.getBinding().mustReadAny;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                    mustReadAny.setVisibility(View.GONE);
                    return;
                }
                View mustReadAny = fragment.getBinding().mustReadAny;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                mustReadAny.setVisibility(View.VISIBLE);
                return;
            }
            // Cases 1 to 3 differ only in order: case 1 shows the toast before stopping the
            // refresh, while cases 2 and 3 stop the refresh first.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                ToastUtils.showToast(fragment, folderName);
                fragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.showToast(fragment, folderName);
                return;
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                fragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.showToast(fragment, folderName);
                return;
            }
            // Any other code only shows the toast and leaves the refresh indicator as it is.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderName, "$it");
                ToastUtils.showToast(fragment, folderName);
                return;
        }
    }

    /**
     * Takes any action code, including 0 when it is passed explicitly.
     */
    public MailCenterPostLambda(MailCenterDrawerFragment fragment, String folderName, int action) {
        this.action = action;
        this.fragment = fragment;
        this.folderName = folderName;
    }
}
