/*
 * Runnable that performs one of two actions on a MailCenterFragment, chosen by an integer given at
 * construction. Type 0 starts the refresh layout's automatic refresh; any other value scrolls the
 * scroll view back to the top.
 */
package app.mail.actions;

import com.ralterix.mail.ui.main.MailCenterFragment;

public final class MailCenterScrollTask implements Runnable{
    public final int taskType;
    public final MailCenterFragment fragment;

    public MailCenterScrollTask(MailCenterFragment fragment, int task) {
        this.taskType = task;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every other value, negative or large, takes the
        // scroll-to-top branch.
        switch (this.taskType) {
            case 0:
                MailCenterFragment mailCenterFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                mailCenterFragment.getBinding().refreshLayout.autoRefresh();
                break;
            default:
                MailCenterFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scrolling to (0, 0) resets both the horizontal and the vertical offset.
                fragment.getBinding().mustScrollView.scrollTo(0, 0);
        }
    }
}
