package com.ralterix.mail.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import common.ViewClickHelper;

/**
 * Mail rows for the mail center list. Name and placeholder fallbacks match MailAdAdapter.
 */
public final class MailCenterAdapter extends BaseQuickAdapter<MessageBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public boolean hideUnreadDot;

    public MailCenterAdapter() {
        super(R.layout.item_mail_center, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, MessageBean messageBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageBean, "item");
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.must_icon_iv);
        View viewOrNull = baseViewHolder.getViewOrNull(R.id.must_unread_any);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.must_name_tv);
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.must_time_tv);
        TextView textView3 = (TextView) baseViewHolder.getViewOrNull(R.id.must_title_tv);
        TextView textView4 = (TextView) baseViewHolder.getViewOrNull(R.id.must_content_tv);
        View viewOrNull2 = baseViewHolder.getViewOrNull(R.id.must_line_any);
        if (messageBean.isSend()) {
            if (textView != null) {
                String recipient = messageBean.getRecipient();
                if (recipient.length() == 0) {
                    recipient = messageBean.getRecipientAccount();
                    if (recipient.length() == 0) {
                        recipient = "-";
                    }
                }
                textView.setText(recipient);
            }
        } else if (textView != null) {
            String sender = messageBean.getSender();
            if (sender.length() == 0) {
                sender = messageBean.getSenderAccount();
                if (sender.length() == 0) {
                    sender = "-";
                }
            }
            textView.setText(sender);
        }
        if (textView2 != null) {
            // Always shows the full date and time, e.g. "2024-03-05 14:07", with no today or
            // yesterday labels.
            textView2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Long.valueOf(messageBean.getSendTime())));
        }
        if (textView3 != null) {
            String title = messageBean.getTitle();
            if (title.length() == 0) {
                title = "-";
            }
            textView3.setText(title);
        }
        if (textView4 != null) {
            String content = messageBean.getContent();
            if (content.length() == 0) {
                content = "-";
            }
            textView4.setText(content);
        }
        // hideUnreadDot overrides the read state and hides the dot on every row.
        if (messageBean.isRead() || this.hideUnreadDot) {
            if (viewOrNull != null) {
                ViewClickHelper.gone(viewOrNull);
            }
        } else if (viewOrNull != null) {
            ViewClickHelper.visible(viewOrNull);
        }
        // d_3 holds the adapter's items, so this hides the divider on the last row only.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            if (viewOrNull2 != null) {
                ViewClickHelper.gone(viewOrNull2);
            }
        } else if (viewOrNull2 != null) {
            ViewClickHelper.visible(viewOrNull2);
        }
    }
}
