package mailui;

import android.widget.TextView;

import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Posted by MailLambda types 2 and 3 on the fragment's handler each time "read all" has marked one
 * message read: row is that message's row in the fragment's mail list and marked counts the
 * messages marked so far. The row is shown read and the unread label gets the number of rows
 * still unread. kind 0 is MailCenterDrawerFragment with its binding, kind 1 MailCenterFragment;
 * binding and fragment must be of that kind or the casts in run() throw.
 */
public final class BindingUpdateRunnable implements Runnable {
    public final Object binding;
    public final Ref.IntRef marked;
    public final BaseFragment fragment;
    public final int row;
    public final int kind;

    public BindingUpdateRunnable(Object binding, Ref.IntRef marked, BaseFragment fragment, int row, int kind) {
        this.binding = binding;
        this.marked = marked;
        this.fragment = fragment;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MailCenterAdapter adapter;
        TextView unreadLabel;
        if (this.kind == 0) {
            adapter = ((MailCenterDrawerFragment) this.fragment).mailAdapter;
            unreadLabel = ((FragmentMailCenterDrawerBinding) this.binding).readAllText;
        } else {
            adapter = ((MailCenterFragment) this.fragment).mailAdapter;
            unreadLabel = ((FragmentMailCenterBinding) this.binding).mustUnreadTv;
        }
        List<MessageBean> rows = adapter.getData();
        // The list may have been reloaded since the marking started; a row it no longer has is
        // left alone and only the label is refreshed.
        if (this.row < rows.size()) {
            rows.get(this.row).setRead(true);
            adapter.notifyItemChanged(this.row);
        }
        int unread = 0;
        for (MessageBean row : rows) {
            if (!row.isRead()) {
                unread++;
            }
        }
        unreadLabel.setText("未读(" + unread + ")");
    }
}
