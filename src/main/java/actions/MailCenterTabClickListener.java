package actions;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.mail.core.FolderBean;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterTabAdapter;

import java.util.List;
import java.util.Objects;

import app.mail.actions.MarkMessageReadTask;

import jalvelin.AppSettings;
import jalvelin.FolderType;

import kotlinx.coroutines.Dispatchers;

import toast.ToastUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The mail centre's list clicks, as the drawer's MailCenterItemClickListener: kind 0 is a folder
 * tab, kind 1 a message row.
 */
public final class MailCenterTabClickListener implements OnItemClickListener {
    public final MailCenterFragment fragment;
    public final int kind;

    public MailCenterTabClickListener(MailCenterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FragmentMailCenterBinding binding = fragment.getBinding();
        if (this.kind == 0) {
            // A tab is not switched while a load runs, nor while the tabs are the placeholders
            // shown without a mailbox.
            if (binding.refreshLayout.isRefreshing()) {
                ToastUtils.showToast(fragment, "请等待加载结束");
                return;
            }
            MailCenterTabAdapter tabAdapter = fragment.tabAdapter;
            for (FolderBean tab : tabAdapter.getData()) {
                if (tab.getCount() == tabAdapter.noSelectionPosition) {
                    ToastUtils.showToast(fragment, "请添加邮箱");
                    return;
                }
            }
            // The pull reconnects, lists the folders and then loads the one at selectedTab.
            binding.mustScrollView.scrollTo(0, 0);
            tabAdapter.setSelectedPosition(position);
            fragment.selectedTab = position;
            binding.refreshLayout.autoRefresh();
            return;
        }
        // A message: marked read on the server and in the list (the unread label follows), then
        // a draft opens in the editor and anything else in the detail screen.
        MailCenterAdapter mailAdapter = fragment.mailAdapter;
        MessageBean messageBean = mailAdapter.getData().get(position);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkMessageReadTask(messageBean, null));
        messageBean.setRead(true);
        mailAdapter.notifyItemChanged(position);
        int unread = 0;
        List<MessageBean> rows = mailAdapter.getData();
        for (MessageBean row : rows) {
            if (!row.isRead()) {
                unread++;
            }
        }
        binding.mustUnreadTv.setText("未读(" + unread + ")");
        AppSettings.currentMessage = messageBean.getMessage();
        Context context = fragment.requireContext();
        if (Objects.equals(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DRAFTS))) {
            WriteActivity.startDraft(context, messageBean.getRecipientAccount(), messageBean.getTitle(), messageBean.getContent());
        } else {
            DetailActivity.startDetail(context, messageBean,
                    Objects.equals(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DELETED_MESSAGES)));
        }
    }
}
