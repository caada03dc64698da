package app.mail.actions;

import android.widget.Toast;

import com.ralterix.mail.ui.main.MailCenterFragment;

/**
 * Posted step with a target, a text and a count; the id picks what it does.
 */
public final class MailCenterSearchDoneTask implements Runnable {
    public final Object target;
    public final Object text;
    public final int count;
    public final int id;

    public MailCenterSearchDoneTask(Object target, Object text, int count, int id) {
        this.target = target;
        this.text = text;
        this.count = count;
        this.id = id;
    }

    @Override
    public final void run() {
        // id 5: a mail-centre search has been listed (count messages); the keyword is kept so that
        // the next pull runs the search again, and a tip tells how many were found.
        MailCenterFragment fragment = (MailCenterFragment) this.target;
        fragment.keyword = (String) this.text;
        fragment.needsReload = true;
        Toast.makeText(fragment.requireContext(), "搜索到" + this.count + "封邮件", Toast.LENGTH_SHORT).show();
    }
}
