/*
 * Shows the mail list for the selected account, with a horizontal folder tab row, an embedded ad
 * and pull-to-refresh. Account events set currentAccount and schedule a delayed task, and a
 * LastChooseIndexEvent sets selectedTab and the title. A pull either repeats a pending search,
 * when needsReload is set, or empties the list and reconnects the account. Folder loads and
 * searches post a list task on the handler and hand MailCenterListener and MailCenterHandler to
 * AppSettings as success and failure callbacks.
 */
package com.ralterix.mail.ui.main;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emptyview.EmptyStateView;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterTabAdapter;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.mail.ad.AdLoader;
import ads.AdPosition;
import ads.AdType;

import jalvelin.AppSettings;
import jalvelin.MailDisconnectTask;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.LastChooseIndexEvent;
import events.MessageChangedEvent;

import common.ViewClickHelper;

import listeners.ReadAllAction;

import app.mail.actions.MailCenterAction;
import app.mail.actions.MailCenterHandler;
import app.mail.actions.MailCenterListener;
import app.mail.actions.MailCenterScrollTask;
import actions.MailCenterTabClickListener;
import app.mail.actions.MailCenterTask;
import app.mail.actions.VisibilityUpdater;

import org.greenrobot.eventbus.Subscribe;

public final class MailCenterFragment extends BaseFragment<FragmentMailCenterBinding> implements OnRefreshListener {

    /**
     * Feeds the horizontal tab row; clicks on it go to MailCenterTabClickListener 0.
     */
    public final MailCenterTabAdapter tabAdapter = new MailCenterTabAdapter();
    public final MailCenterAdapter mailAdapter = new MailCenterAdapter();
    public MailAccountBean currentAccount;
    /**
     * Reset to 0 by every account event and set from LastChooseIndexEvent.
     */
    public int selectedTab;
    public String keyword = "";
    /**
     * When true, the next pull runs searchMails with keyword instead of reconnecting, and the flag
     * is cleared.
     */
    public boolean needsReload;
    public final ArrayList items = new ArrayList<>();
    /** The server name of the folder shown. */
    public String folderName = "";

    /**
     * Shows a folder: its list is emptied for it, then its messages are loaded (MailCenterListener
     * 2; a failure ends the refresh with a tip through MailCenterHandler 5).
     */
    public final void loadFolder(String name) {
        getHandler().post(new MailCenterTask(this, name));
        AppSettings.loadMails(name, new MailCenterListener(this, name, 2), new MailCenterHandler(this, 5));
    }

    public final void searchMails(String query) {
        getHandler().post(new MailCenterTask(this, query));
        // A search uses MailCenterListener 1 where a folder load uses 2; both share the failure
        // handler 5.
        AppSettings.searchRemote(query, new MailCenterListener(this, query, 1), new MailCenterHandler(this, 5));
    }

    public final void updateLoadingState(boolean hasItems, boolean showLoading) {
        // Posts the change; account events call it with (false, true) when an account is given and
        // (false, false) when none is.
        getHandler().post(new VisibilityUpdater(this, hasItems, showLoading, 2));
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mail_center;
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = getBinding().mustAdFl;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
        // The ad goes into mustAdFl with MailCenterAction 3 as its callback; this runs from
        // lazyLoad, not initView.
        AdLoader.load(activity, frameLayout, AdPosition.MAIL_CENTER, AdType.EMBEDDED, new MailCenterAction(this, 3));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        FragmentMailCenterBinding binding = getBinding();
        MailCenterAction emptyAction = new MailCenterAction(this, 1);
        MyMailEmptyView emptyView = binding.mustEmptyView;
        // The empty view's add action is MailCenterAction 1.
        emptyView.onAddClick = emptyAction;
        ShapeTextView searchButton = binding.mustSearchAny;
        Intrinsics.checkNotNullExpressionValue(searchButton, "mustSearchAny");
        ViewClickHelper.setOnClick(searchButton, new MailCenterHandler(this, 1));
        TextView readAllButton = binding.mustReadAllAny;
        Intrinsics.checkNotNullExpressionValue(readAllButton, "mustReadAllAny");
        ViewClickHelper.setOnClick(readAllButton, new ReadAllAction(5, binding, this));
        ShapeTextView writeButton = binding.mustWriteAny;
        Intrinsics.checkNotNullExpressionValue(writeButton, "mustWriteAny");
        ViewClickHelper.setOnClick(writeButton, new MailCenterHandler(this, 3));
        BaseQuickAdapter tabs = this.tabAdapter;
        tabs.setOnItemClickListener(new MailCenterTabClickListener(this, 0));
        RecyclerView tabList = binding.mustTabRv;
        tabList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        tabList.setAdapter(tabs);
        BaseQuickAdapter mails = this.mailAdapter;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        mails.setEmptyView(new EmptyStateView(context));
        // The mail rows use the same listener class as the tabs, with 1 in place of 0.
        mails.setOnItemClickListener(new MailCenterTabClickListener(this, 1));
        RecyclerView mailList = binding.mustRecyclerView;
        mailList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mailList.setAdapter(mails);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Reset for every event, even one with no account. There is no same-id check here, so
        // choosing the current account again still reloads.
        this.selectedTab = 0;
        MailAccountBean account = event.account;
        if (account != null) {
            updateLoadingState(false, true);
            this.currentAccount = account;
            getBinding().refreshLayout.finishRefresh();
            // The scroll task runs about 1000 ms later on the main thread, after currentAccount
            // has been set.
            getBinding().refreshLayout.postDelayed(new MailCenterScrollTask(this, 0), 1000L);
            return;
        }
        // With no account, currentAccount keeps its old value; only the loading state changes and
        // the two disconnect tasks are queued.
        updateLoadingState(false, false);
        ExecutorService executor = AppSettings.executor;
        executor.submit(new MailDisconnectTask(0));
        executor.submit(new MailDisconnectTask(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLastChooseIndexEvent(LastChooseIndexEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int index = event.index;
        this.selectedTab = index;
        TextView titleView = getBinding().getRoot().findViewById(R.id.tv_title);
        // Index 0 sets its title and hides read-all. Indexes 1 and 3 set their own titles. Any
        // other index, such as 2, changes only selectedTab and leaves the title as it was. No
        // branch here shows read-all again.
        if (index == 0) {
            titleView.setText("收件箱");
            TextView readAllButton = getBinding().mustReadAllAny;
            Intrinsics.checkNotNullExpressionValue(readAllButton, "mustReadAllAny");
            ViewClickHelper.gone(readAllButton);
        } else if (index != 1) {
            if (index == 3) {
                titleView.setText("回收站");
            }
        } else {
            titleView.setText("发件箱");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailSendEvent(MessageChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An event that arrives during a pull is dropped, not kept for later.
        if (!getBinding().refreshLayout.isRefreshing()) {
            AppSettings.loadFolders(new MailCenterHandler(this, 9), new MailCenterHandler(this, 10));
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // A pending search comes first: the flag is cleared after searchMails runs, so only one
        // pull repeats it.
        if (this.needsReload) {
            searchMails(this.keyword);
            this.needsReload = false;
            return;
        }
        MailAccountBean account = this.currentAccount;
        if (account != null) {
            // The old rows are cleared before connecting, so the last list does not show while the
            // account reconnects.
            this.mailAdapter.setList(new ArrayList());
            AppSettings.connect(account, new MailCenterAction(this, 4), new MailCenterHandler(this, 8));
            return;
        }
        // Without an account, the pull ends at once so its header stops.
        getBinding().refreshLayout.finishRefresh();
    }
}
