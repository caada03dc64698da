/*
 * Counts the unread messages in the given list. It then gives that same list to the chosen
 * fragment's mail adapter and writes the count into the screen's unread label. Id 12 targets the
 * drawer mail centre and any other id targets the mail centre, so the fragment object must match
 * the id or the cast fails.
 */
package app.mail.actions;

import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;

import java.util.List;

/**
 * Posted after each message of a folder has been read: the list shows the messages read so far
 * and the unread label counts them. The id picks the mail-centre screen.
 */
public final class MailListProgressTask implements Runnable {
    public final int id;
    public final Object fragment;
    /**
     * Must hold a List of MessageBean, because run casts it without a check.
     */
    public final Object list;
    public final Object bean;

    public MailListProgressTask(int id, Object fragment, Object list, Object bean) {
        this.id = id;
        this.fragment = fragment;
        this.list = list;
        this.bean = bean;
    }

    @Override
    public final void run() {
        List<MessageBean> read = (List<MessageBean>) this.list;
        // For example, five messages with two already read give unread 3 and the label 未读(3); an
        // empty list gives 未读(0).
        int unread = 0;
        for (MessageBean item : read) {
            if (!item.isRead()) {
                unread++;
            }
        }
        switch (this.id) {
            case 12: {
                MailCenterDrawerFragment drawerFragment = (MailCenterDrawerFragment) this.fragment;
                drawerFragment.mailAdapter.setList(read);
                drawerFragment.getBinding().readAllText.setText("未读(" + unread + ")");
                return;
            }
            default: {
                MailCenterFragment centerFragment = (MailCenterFragment) this.fragment;
                centerFragment.mailAdapter.setList(read);
                centerFragment.getBinding().mustUnreadTv.setText("未读(" + unread + ")");
                return;
            }
        }
    }
}
