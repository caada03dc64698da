/*
 * Binds each AddMailHelpItem to an item_add_mail_help row, setting the icon from the item's
 * service type and the title from its text. Rows are supplied later through setList.
 */
package com.ralterix.mail.ui.add.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;

import model.AddMailHelpItem;

public final class AddMailHelpAdapter extends BaseQuickAdapter<AddMailHelpItem, BaseViewHolder> {

    public AddMailHelpAdapter() {
        // Starts with null data. The list arrives later through setList.
        super(R.layout.item_add_mail_help, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, AddMailHelpItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // getViewOrNull returns null if the row layout lacks the id, so each view is only set when
        // present.
        ImageView icon = holder.getViewOrNull(R.id.must_icon_iv);
        TextView title = holder.getViewOrNull(R.id.must_title_tv);
        if (icon != null) {
            icon.setImageResource(item.type.getIconResId());
        }
        if (title != null) {
            title.setText(item.title);
        }

    }


}
