/*
 * Binds MessageBean rows of the item_mail_center layout through BaseQuickAdapter. It fills the
 * name, title and content columns with the same '-' fallbacks as MailAdAdapter, but always prints
 * the full date and time. It toggles the unread dot and the last-row divider through
 * ViewClickHelper.
 */
package com.ralterix.mail.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import common.ViewClickHelper;

public final class MailCenterAdapter extends BaseQuickAdapter<MessageBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * When true every row hides its unread dot.
     */
    public boolean hideUnreadDot;

    public MailCenterAdapter() {
        // Passing null data starts the adapter with no items until data is set.
        super(R.layout.item_mail_center, null);
    }

    @Override
    public void convert(BaseViewHolder holder, MessageBean item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // getViewOrNull returns null for ids the layout lacks, and each view is checked before
        // use.
        View unreadDot = holder.getViewOrNull(R.id.must_unread_any);
        TextView nameView = (TextView) holder.getViewOrNull(R.id.must_name_tv);
        TextView timeView = (TextView) holder.getViewOrNull(R.id.must_time_tv);
        TextView titleView = (TextView) holder.getViewOrNull(R.id.must_title_tv);
        TextView contentView = (TextView) holder.getViewOrNull(R.id.must_content_tv);
        View lineView = holder.getViewOrNull(R.id.must_line_any);
        // Sent mail names the recipient and other mail the sender; each falls back to its account
        // and then to '-'.
        if (item.isSend()) {
            if (nameView != null) {
                String recipient = item.getRecipient();
                if (recipient.length() == 0) {
                    recipient = item.getRecipientAccount();
                    if (recipient.length() == 0) {
                        recipient = "-";
                    }
                }
                nameView.setText(recipient);
            }
        } else if (nameView != null) {
            String sender = item.getSender();
            if (sender.length() == 0) {
                sender = item.getSenderAccount();
                if (sender.length() == 0) {
                    sender = "-";
                }
            }
            nameView.setText(sender);
        }
        if (timeView != null) {
            // A new formatter is made per bind in the device zone; for example sendTime 0 reads
            // 1970-01-01 08:00 at UTC+8.
            timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Long.valueOf(item.getSendTime())));
        }
        if (titleView != null) {
            String title = item.getTitle();
            if (title.length() == 0) {
                title = "-";
            }
            titleView.setText(title);
        }
        if (contentView != null) {
            String content = item.getContent();
            if (content.length() == 0) {
                content = "-";
            }
            contentView.setText(content);
        }
        // A read message or the hideUnreadDot flag hides the dot, and any other row shows it
        // again, because recycled rows keep their last state.
        if (item.isRead() || this.hideUnreadDot) {
            if (unreadDot != null) {
                ViewClickHelper.gone(unreadDot);
            }
        } else if (unreadDot != null) {
            ViewClickHelper.visible(unreadDot);
        }
        // getData() holds the adapter's items, so this hides the divider on the last row only.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            if (lineView != null) {
                ViewClickHelper.gone(lineView);
            }
        } else if (lineView != null) {
            ViewClickHelper.visible(lineView);
        }
    }
}
