/*
 * Turns a tap on a mail account row into a selection in MailAccountActivity's adapter, skipping
 * rows whose id is -1 or -2.
 */
package app.mail.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.basic.MailAccountActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MailAccountItemClickListener implements OnItemClickListener {
    public final MailAccountActivity activity;

    public MailAccountItemClickListener(MailAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MailAccountActivity mailAccountActivity = this.activity;
        // The row is read from the activity's mailList at the tapped position and cast to
        // MailAccountBean; a null id still counts as selectable, e.g. id 5 is selected while -2 is
        // ignored.
        Object item = mailAccountActivity.mailList.get(position);
        MailAccountBean mailAccount = (MailAccountBean) item;
        Integer id = mailAccount.getId();
        // id 为 -1 或 -2 的条目不可选中
        if ((id == null || id.intValue() != -1) && (id == null || id.intValue() != -2)) {
            mailAccountActivity.mailAdapter.selectItem(position);
        }
    }
}
