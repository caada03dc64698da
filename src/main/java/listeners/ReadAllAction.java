/*
 * Handles a tap on a mail centre's read-all control in two steps. First the adapter's rows and the
 * unread label change on the calling thread. Then the javax.mail messages gathered from those rows
 * go to AppSettings.markAsRead, with a MarkReadCallback built from the same kind and fragment.
 */
package listeners;

import android.view.View;

import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Message;

import app.mail.tasks.MarkReadCallback;

import jalvelin.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "read all" button of a mail centre (kind 4 the drawer one, 5 the tab one): every unread row
 * is shown read at once and the label says "未读(0)", then the server is asked to set \Seen on
 * those messages.
 */
public final class ReadAllAction implements Function1<View, Unit> {
    public final int kind;
    public final Object binding;
    public final BaseFragment fragment;

    public ReadAllAction(int kind, Object binding, BaseFragment fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        MailCenterAdapter adapter;
        // Any kind other than 4 takes the tab branch, so binding and fragment must match the kind
        // or the casts throw ClassCastException.
        if (this.kind == 4) {
            adapter = ((MailCenterDrawerFragment) this.fragment).mailAdapter;
            ((FragmentMailCenterDrawerBinding) this.binding).readAllText.setText("未读(0)");
        } else {
            adapter = ((MailCenterFragment) this.fragment).mailAdapter;
            ((FragmentMailCenterBinding) this.binding).mustUnreadTv.setText("未读(0)");
        }
        List<Message> unread = new ArrayList<>();
        List<MessageBean> rows = adapter.getData();
        // Only rows not yet read are changed, each with its own notifyItemChanged. Example: rows
        // read, unread, unread notify positions 1 and 2 only.
        for (int i = 0; i < rows.size(); i++) {
            MessageBean row = rows.get(i);
            if (!row.isRead()) {
                row.setRead(true);
                adapter.notifyItemChanged(i);
                // A row without a message still shows as read but is not sent to the server.
                if (row.getMessage() != null) {
                    unread.add(row.getMessage());
                }
            }
        }
        // With no unread rows the array is empty and markAsRead is still called.
        AppSettings.markAsRead(unread.toArray(new Message[0]), new MarkReadCallback(this.kind, new boolean[1], this.fragment));
        return Unit.INSTANCE;
    }
}
