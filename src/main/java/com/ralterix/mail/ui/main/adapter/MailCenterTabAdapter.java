/*
 * Shows one tab per FolderBean as 'title(count)', drawing the selected position in bold #0060FF
 * and the rest in regular #1C1C1C, and hiding the leading view on the first tab.
 * setSelectedPosition moves the highlight. updateFolderCount changes one folder's count by its
 * folder name. Each refreshes only the rows involved.
 */
package com.ralterix.mail.ui.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.FolderBean;

import java.util.List;

import common.ViewClickHelper;

import common.ColorParser;

public final class MailCenterTabAdapter extends BaseQuickAdapter<FolderBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    /**
     * Set to -10000, a value no adapter position can take.
     */
    public final int noSelectionPosition;

    /**
     * Starts at 0, so the first tab is drawn as selected until changed.
     */
    public int selectedPosition;

    public MailCenterTabAdapter() {
        super(R.layout.item_mail_center_tab, null);
        this.noSelectionPosition = -10000;
    }

    /**
     * Both the old and the new row are rebound, so only they redraw; moving from 2 to 5 refreshes
     * rows 2 and 5.
     */
    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void convert(BaseViewHolder holder, FolderBean item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        View startView = holder.getViewOrNull(R.id.must_start_any);
        TextView titleView = (TextView) holder.getViewOrNull(R.id.must_title_tv);
        if (titleView != null) {
            // A folder titled Inbox with count 12 reads Inbox(12).
            titleView.setText(item.getTitle() + "(" + item.getCount() + ")");
        }
        if (holder.getLayoutPosition() == this.selectedPosition) {
            if (titleView != null) {
                titleView.setTextColor(ColorParser.parse("#0060FF"));
            }
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            if (titleView != null) {
                titleView.setTextColor(ColorParser.parse("#1C1C1C"));
            }
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
        // The first tab hides must_start_any, and every other tab shows it.
        if (holder.getLayoutPosition() == 0) {
            if (startView != null) {
                ViewClickHelper.gone(startView);
            }
        } else if (startView != null) {
            ViewClickHelper.visible(startView);
        }
    }

    /**
     * Finds the first folder whose folderName equals the given name and sets its count; an unknown
     * name changes nothing.
     */
    public final void updateFolderCount(int count, String folderName) {
        List data = getData();
        FolderBean folderBean = null;
        for (Object item : data) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((FolderBean) item).getFolderName(), folderName)) {
                folderBean = (FolderBean) item;
                break;
            }
        }
        if (folderBean == null) {
            return;
        }
        // indexOf finds the object just matched, so the count change and the refresh both hit that
        // row.
        int index = data.indexOf(folderBean);
        ((FolderBean) data.get(index)).setCount(count);
        notifyItemChanged(index);
    }
}
