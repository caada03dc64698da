package com.ralterix.mail.ui.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.FolderBean;

import java.util.List;

import common.ViewClickHelper;

import common.ColorParser;

/**
 * Folder tabs. The selected tab is drawn blue and bold; the others are dark and regular.
 */
public final class MailCenterTabAdapter extends BaseQuickAdapter<FolderBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    public final int noSelectionPosition;

    public int selectedPosition;

    public MailCenterTabAdapter() {
        super(R.layout.item_mail_center_tab, null);
        // -10000 never equals a layout position, so assigning it to selectedPosition highlights no
        // tab. selectedPosition itself starts at 0, so the first tab is highlighted at first.
        this.noSelectionPosition = -10000;
    }

    /**
     * Rebinds both the old and the new position so the highlight moves. Assigning the current
     * position again just rebinds that tab.
     */
    public final void setSelectedPosition(int i) {
        int i2 = this.selectedPosition;
        this.selectedPosition = i;
        notifyItemChanged(i2);
        notifyItemChanged(this.selectedPosition);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, FolderBean folderBean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderBean, "item");
        View viewOrNull = baseViewHolder.getViewOrNull(R.id.must_start_any);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.must_title_tv);
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_count);
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_icon);
        if (textView != null) {
            // Shows the title with its count, e.g. "Inbox(3)".
            textView.setText(folderBean.getTitle() + "(" + folderBean.getCount() + ")");
        }
        if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
            if (textView != null) {
                textView.setTextColor(ColorParser.parse("#0060FF"));
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            if (textView != null) {
                textView.setTextColor(ColorParser.parse("#1C1C1C"));
            }
            if (textView != null) {
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
        // The leading view is hidden on the first tab only.
        if (baseViewHolder.getLayoutPosition() == 0) {
            if (viewOrNull != null) {
                ViewClickHelper.gone(viewOrNull);
            }
        } else if (viewOrNull != null) {
            ViewClickHelper.visible(viewOrNull);
        }
    }

    /**
     * Matches by folder name and updates the first match only. An unknown name is ignored and
     * triggers no rebind.
     */
    public final void updateFolderCount(int i, String str) {
        List data = getData();
        FolderBean folderBean = null;
        for (Object item : data) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((FolderBean) item).getFolderName(), str)) {
                folderBean = (FolderBean) item;
                break;
            }
        }
        if (folderBean == null) {
            return;
        }
        int indexOf = data.indexOf(folderBean);
        ((FolderBean) data.get(indexOf)).setCount(i);
        notifyItemChanged(indexOf);
    }
}
