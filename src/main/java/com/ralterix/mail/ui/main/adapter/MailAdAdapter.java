/*
 * Binds MessageBean rows of the item_mail layout on top of BaseListAdAdapter. The name column
 * shows the recipient for sent mail and the sender otherwise. The time column is relative to the
 * local day, and empty titles and bodies show '-'. The unread dot and the divider are set on every
 * bind.
 */
package com.ralterix.mail.ui.main.adapter;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.csxa.mailbox.R;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.ui.adapter.BaseListAdAdapter;
import com.ralterix.mail.ui.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class MailAdAdapter extends BaseListAdAdapter<MessageBean> {
    /**
     * When true the unread dot is hidden on every row, read or not.
     */
    public boolean hideUnreadDot;

    public MailAdAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void bindItem(BaseViewHolder holder, MessageBean data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Each lookup may return null, and every view is null-checked before use, so a row layout
        // without one of these ids still binds.
        View unreadDot = holder.itemView.findViewById(R.id.must_unread_any);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.must_name_tv);
        TextView timeView = (TextView) holder.itemView.findViewById(R.id.must_time_tv);
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.must_title_tv);
        TextView contentView = (TextView) holder.itemView.findViewById(R.id.must_content_tv);
        View lineView = holder.itemView.findViewById(R.id.must_line_any);
        // The name falls back from display name to account to '-'; an empty display name with a
        // non-empty account shows the account.
        if (data.isSend()) {
            if (nameView != null) {
                String recipient = data.getRecipient();
                if (recipient.length() == 0) {
                    recipient = data.getRecipientAccount();
                    if (recipient.length() == 0) {
                        recipient = "-";
                    }
                }
                nameView.setText(recipient);
            }
        } else if (nameView != null) {
            String sender = data.getSender();
            if (sender.length() == 0) {
                sender = data.getSenderAccount();
                if (sender.length() == 0) {
                    sender = "-";
                }
            }
            nameView.setText(sender);
        }
        if (timeView != null) {
            long sendTime = data.getSendTime();
            long now = System.currentTimeMillis();
            // distance from the start of the current local day to the send time
            long beforeMidnight = now - (now + TimeZone.getDefault().getOffset(now)) % DateUtils.DAY_IN_MILLIS - sendTime;
            String timeText;
            // beforeMidnight in 1..86,400,000 means the mail was sent within the 24 h before local
            // midnight. beforeMidnight in -86,399,999..0 means it was sent today, and midnight
            // exactly counts as today.
            // Anything older or later shows the full date.
            if (1L <= beforeMidnight && beforeMidnight <= DateUtils.DAY_IN_MILLIS) {
                timeText = "昨天";
            } else if (-86399999L <= beforeMidnight && beforeMidnight < 1L) {
                timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(sendTime));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
            } else {
                timeText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(sendTime));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
            }
            timeView.setText(timeText);
        }
        if (titleView != null) {
            String title = data.getTitle();
            if (title.length() == 0) {
                title = "-";
            }
            titleView.setText(title);
        }
        if (contentView != null) {
            String content = data.getContent();
            if (content.length() == 0) {
                content = "-";
            }
            contentView.setText(content);
        }
        if (data.isRead() || this.hideUnreadDot) {
            if (unreadDot != null) {
                unreadDot.setVisibility(View.GONE);
            }
        } else if (unreadDot != null) {
            unreadDot.setVisibility(View.VISIBLE);
        }
        // items comes from the base class; only the row at the last adapter position loses its
        // divider.
        if (holder.getLayoutPosition() == items.size() - 1) {
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
        } else if (lineView != null) {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mail;
    }

    /**
     * The attach, detach and reset hooks need no work in this adapter.
     */
    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onReset() {
    }
}
