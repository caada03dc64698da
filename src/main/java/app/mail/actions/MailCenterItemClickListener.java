/*
 * Handles taps in the drawer fragment's folder tabs and message list. A folder tap is refused
 * while a refresh runs or when the placeholder check matches; otherwise it records the tab in the
 * fragment's tabIndex, folderChanged and folderName fields, marks the tab selected, starts a
 * refresh, closes the drawer and rebuilds the unread header. A message tap launches
 * MarkMessageReadTask, marks the row read at once, recounts the readAllText label, stores the
 * message in AppSettings.currentMessage and then opens WriteActivity.startDraft or
 * DetailActivity.startDetail based on AppSettings' current folder.
 */
package app.mail.actions;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.mail.core.FolderBean;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterTabAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jalvelin.AppSettings;
import jalvelin.FolderType;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the drawer fragment. kind 0 serves the folder tab list and any other value
 * serves the message list. position indexes the adapter's data list.
 */
public final class MailCenterItemClickListener implements OnItemClickListener {

    public final int kind;

    @NonNull
    public final MailCenterDrawerFragment fragment;

    public MailCenterItemClickListener(@NonNull MailCenterDrawerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        MailCenterDrawerFragment fragment;
        switch (this.kind) {
            case 0: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // While refreshing, the click is refused with a wait message and no
                // selection state changes.
                if (fragment.getBinding().refreshLayout.isRefreshing()) {
                    toast.ToastUtils.showToast(fragment, "请等待加载结束");
                    return;
                }
                MailCenterTabAdapter adapter = fragment.tabAdapter;
                List tabData = adapter.getData();
                // true when no folder carries the adapter's placeholder count
                boolean noMatch = tabData instanceof Collection && tabData.isEmpty();
                if (!noMatch) {
                    Iterator it = tabData.iterator();
                    noMatch = true;
                    while (it.hasNext()) {
                        // The scan stops at the first folder whose getCount() equals
                        // noSelectionPosition; a tab list holding even one such folder refuses
                        // every tap.
                        if (((FolderBean) it.next()).getCount() == adapter.noSelectionPosition) {
                            noMatch = false;
                            break;
                        }
                    }
                }
                // If any folder's count equals noSelectionPosition, the click is refused with
                // "请添加邮箱".
                if (!noMatch) {
                    toast.ToastUtils.showToast(fragment, "请添加邮箱");
                    return;
                }
                // Scrolling and everything below happen only after both refusal checks pass.
                fragment.getBinding().nestedScrollView.scrollTo(0, 0);
                // position must lie inside getData(); an out-of-range value fails at get() before
                // tabIndex or the selection is changed.
                FolderBean folderBean = (FolderBean) adapter.getData().get(position);
                fragment.tabIndex = position;
                adapter.setSelectedPosition(position);
                // folderChanged and folderName are assigned before autoRefresh() is called, so any
                // refresh code that reads them from the fragment sees the new folder.
                fragment.folderChanged = true;
                fragment.folderName = folderBean.getFolderName();
                fragment.getBinding().refreshLayout.autoRefresh();
                fragment.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                // The unread header is rebuilt through spanned with a MailCenterDrawerCallback of
                // kind 17, the same call VisibilityUpdater makes when the drawer list has items.
                fragment.getBinding().unreadSizeText
                        .setText(app.common.SpannedKt.spanned(new MailCenterDrawerCallback(fragment, 17)));
                return;
            }
            default: {
                fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                MailCenterAdapter mailAdapter = fragment.mailAdapter;
                // Same index rule as the tab path: a bad position fails here, before the read task
                // is launched.
                MessageBean messageBean = (MessageBean) mailAdapter.getData().get(position);
                // MarkMessageReadTask runs on the IO dispatcher in the fragment's lifecycle scope, which
                // androidx cancels when the fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkMessageReadTask(messageBean, null));
                // The local flag is set right after launch without waiting for the IO work, so the
                // row redraws as read at once whatever the task later does.
                messageBean.setRead(true);
                mailAdapter.notifyItemChanged(position);
                // Unread items are recounted by scanning the whole list, including the one just
                // marked; e.g. five messages with two still unread after this tap give 未读(2).
                ArrayList unreadList = new ArrayList();
                Iterator it = mailAdapter.getData().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((MessageBean) next).isRead()) {
                        unreadList.add(next);
                    }
                }
                fragment.getBinding()
                        .readAllText.setText("未读(" + unreadList.size() + ")");
                // currentMessage is set before either screen opens. Folder checks use
                // AppSettings.currentFolder(), not fragment.folderName. Drafts go to WriteActivity.startDraft with
                // recipient, title and content; everything else goes to DetailActivity.startDetail with the trash
                // flag.
                AppSettings.currentMessage = messageBean.getMessage();
                // inTrash is worked out before the drafts check, but only the detail path uses it.
                boolean inTrash = kotlin.jvm.internal.Intrinsics.areEqual(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DELETED_MESSAGES));
                if (kotlin.jvm.internal.Intrinsics.areEqual(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DRAFTS))) {
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    WriteActivity.startDraft(context, messageBean.getRecipientAccount(),
                            messageBean.getTitle(), messageBean.getContent());
                    return;
                } else {
                    Context context = fragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    DetailActivity.startDetail(context, messageBean, inTrash);
                    return;
                }
            }
        }
    }
}
