/*
 * Lists the user's mail accounts with a mark on one selected row, plus two action rows (ids -1 and
 * -2) drawn with their own icon and title color. addAccount and removeAccount edit the adapter's
 * data list and then call selectItem(0). selectItem saves the chosen account id to AppSettings,
 * posts an AccountSelectedEvent on EventBus and redraws all rows. Once two rows or fewer remain,
 * it clears the list and announces that no account is selected.
 */
package com.ralterix.mail.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import common.ViewClickHelper;

import events.AccountSelectedEvent;

import jalvelin.AppSettings;

import common.ColorParser;

public final class MyMailAdapter extends BaseQuickAdapter<MailAccountBean, BaseViewHolder> {
    /**
     * Row shown with the mark; it starts at 0 and changes only in selectItem.
     */
    public int selectedPosition;

    public int previousPosition;

    public MyMailAdapter(int layoutResId,
            List<MailAccountBean> data) {
        super(layoutResId, data);
    }

    /**
     * Account rows take the service-type icon and the dark title color; the switch below then
     * overrides the icon and title color for the two action rows.
     */
    @Override
    public final void convert(BaseViewHolder holder, MailAccountBean item) {
        ImageView iconView;
        TextView titleView;
        View selectMark;
        iconView = holder.getViewOrNull(R.id.must_icon_iv);
        titleView = holder.getViewOrNull(R.id.must_title_tv);
        selectMark = holder.getViewOrNull(R.id.must_select_any);
        if (iconView!=null){
            iconView.setImageResource(item.getMailServiceType().getIconResId());
        }
        if (titleView!=null){
            titleView.setText(item.getMailAccount());
        }
        // The mark follows the layout position, not an account, so it stays on row
        // selectedPosition whichever account sits there.
        int pos = holder.getLayoutPosition();
        if (selectedPosition == pos) {
            if (selectMark!=null){
                ViewClickHelper.visible(selectMark);
            }
        } else {
            if (selectMark!=null){
                ViewClickHelper.gone(selectMark);
            }
        }

        // -1 marks the "add" entry, -2 the "delete" entry
        String idText = String.valueOf(item.getId());
        switch(idText)
        {
        case "-1":
            if (iconView!=null){
                iconView.setImageResource(R.drawable.ic_item_my_mail_add);
            }
            if (titleView!=null){
                titleView.setTextColor(ColorParser.parse("#0060FF"));
            }
            break;
        case "-2":
            if (iconView!=null){
                iconView.setImageResource(R.drawable.ic_item_my_mail_delete);
            }
            if (titleView!=null){
                titleView.setTextColor(ColorParser.parse("#FF3223"));
            }
            break;
        default:
            if (iconView!=null){
                iconView.setImageResource(item.getMailServiceType().getIconResId());
            }
            if (titleView!=null){
                titleView.setTextColor(ColorParser.parse("#1C1C1C"));
            }
        }

    }

    /**
     * A null item is ignored. The account goes to the top; if that leaves two rows or fewer, the
     * add and delete rows are appended, so an empty list becomes [A, add, delete]. Row 0, the new
     * account, is then selected.
     */
    public final void addAccount(MailAccountBean item) {
        if (item == null) return;

        this.getData().add(0, item);
        int size = this.getData().size();
        if (size<=2){
            List<MailAccountBean> accounts = this.getData();
            accounts.add(new MailAccountBean(Integer.valueOf(-1),"添加新邮箱"));
            List<MailAccountBean> base = this.getData();
            base.add(new MailAccountBean(Integer.valueOf(-2),"删除此邮箱"));
        }
        selectItem(0);

    }

    /**
     * Removes the first row whose id equals the item's id and reselects row 0; with no match
     * nothing changes and no event is posted.
     */
    public final void removeAccount(MailAccountBean item) {
        if (item == null) return;

        List list = this.getData();
        Iterator iterator= list.iterator();
        Object element = null;
        while (true){
            if (iterator.hasNext()){
                Object next = iterator.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((MailAccountBean)next).getId(),item.getId())){
                    element = next;
                    break;
                }
            }else {
                break;
            }
        }
        if (element!=null){
            List data = this.getData();
            data.remove(data.indexOf(element));
            selectItem(0);
        }

    }

    public final void selectItem(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        List list = this.getData();
        int size = list.size();
        // With two rows or fewer, the list is cleared, id 0 is stored and the event carries null;
        // removing A from [A, add, delete] lands here. Otherwise position must be a valid index,
        // or list.get throws.
        if (size<=2){
            list.clear();
            AppSettings.setSelectedAccountId(0);
            EventBus.getDefault().post(new AccountSelectedEvent(null));
        }else {
            MailAccountBean selected = (MailAccountBean)list.get(position);
            AppSettings.setSelectedAccountId(selected.getId());
            EventBus.getDefault().post(new AccountSelectedEvent(selected));
        }

        notifyDataSetChanged();
    }
}
