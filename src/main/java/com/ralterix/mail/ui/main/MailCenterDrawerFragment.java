package com.ralterix.mail.ui.main;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emptyview.EmptyStateView;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.FolderBean;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterTabAdapter;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import app.mail.ad.AdLoader;
import ads.AdPosition;
import ads.AdType;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.LogoutEvent;
import events.MailListChangeEvent;
import events.MessageChangedEvent;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import listeners.ReadAllAction;

import app.mail.actions.FragmentProvider;
import app.mail.actions.MailCenterDrawerAction;
import app.mail.actions.MailCenterDrawerCallback;
import app.mail.actions.MailCenterDrawerHandler;
import app.mail.actions.MailCenterDrawerTask;
import app.mail.actions.MailCenterItemClickListener;
import app.mail.actions.MailCenterLoadJob;
import app.mail.actions.MailCenterPostLambda;
import app.mail.actions.RequestViewModelFactory;
import app.mail.actions.VisibilityUpdater;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import jalvelin.AppSettings;
import jalvelin.MailDisconnectTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Drawer variant of the mail center. It keeps its own account list in step with add and remove
 * events, and reloads mail when the selected account changes.
 */
public final class MailCenterDrawerFragment extends BaseFragment<FragmentMailCenterDrawerBinding> implements OnRefreshListener {
    public final ArrayList<MailAccountBean> accounts = new ArrayList<>();
    public MailAccountBean currentAccount;
    public boolean accountChanged;
    public boolean needsReload;
    public int tabIndex;

    public final Lazy viewModel;

    public final MailCenterTabAdapter tabAdapter;

    public final MailCenterAdapter mailAdapter;
    public String keyword;
    public final ArrayList itemList;
    /** The server name of the folder shown; the folder list or a folder tab sets it. */
    public String folderName = "";
    /** Set when a folder tab has been chosen. */
    public boolean folderChanged;

    public MailCenterDrawerFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this, 1);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelFactory(this, ownerProducer, 1));
        this.tabAdapter = new MailCenterTabAdapter();
        this.mailAdapter = new MailCenterAdapter();
        this.keyword = "";
        this.itemList = new ArrayList<>();
    }

    public final void loadAccounts() {
        // Launched in the fragment's lifecycle scope, so the job is cancelled when that lifecycle
        // is destroyed.
        // Posted, so that a list that answers at once reaches this fragment after it listens.
        getHandler().post(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailCenterLoadJob(this)));
    }

    /**
     * Shows a folder: its list is emptied for it, then its messages are loaded (MailCenterDrawerHandler
     * 2; a failure ends the refresh with a tip through MailCenterDrawerCallback 10).
     */
    public final void loadFolder(String name) {
        getHandler().post(new MailCenterPostLambda(this, name));
        AppSettings.loadMails(name, new MailCenterDrawerHandler(this, name, 2), new MailCenterDrawerCallback(this, 10));
    }

    /** Pulls the list again: the refresh reconnects, lists the folders and loads the chosen one. */
    public final void reload() {
        getBinding().refreshLayout.autoRefresh();
    }

    /** The menu button that opens the drawer works only while the mail list shows. */
    public final void setMenuEnabled(boolean enabled) {
        getBinding().menuIcon.setEnabled(enabled);
    }

    public final void searchMails(String query) {
        getHandler().post(new MailCenterPostLambda(this, query));
        AppSettings.searchRemote(query, new MailCenterDrawerHandler(this, query, 1), new MailCenterDrawerCallback(this, 10));
    }

    /**
     * With accounts, the header shows the current address, or blank text if currentAccount is
     * null. Without accounts, it shows the add-mailbox prompt and rebuilds the tabs as four fixed
     * folders with ids 1 to 4, each given the adapter's noSelectionPosition.
     */
    public final void updateAccountHeader(boolean hasAccounts) {
        if (hasAccounts) {
            getBinding().accountText.setText(this.currentAccount != null ? this.currentAccount.getMailAccount() : null);
            getBinding().accountIcon.setImageResource(R.drawable.ic_home_menu_account_exchange);
            return;
        }
        getBinding().accountText.setText("暂无邮箱信息，快去添加");
        getBinding().accountIcon.setImageResource(R.drawable.ic_home_menu_account_arrow);
        FolderBean[] beans = new FolderBean[4];
        MailCenterTabAdapter adapter = this.tabAdapter;
        int selection = adapter.noSelectionPosition;
        beans[0] = new FolderBean(1, "收件箱", "", selection);
        beans[1] = new FolderBean(2, "已发送", "", selection);
        beans[2] = new FolderBean(3, "草稿箱", "", selection);
        beans[3] = new FolderBean(4, "回收站", "", selection);
        adapter.setList(ArraysKt.asList(beans));
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mail_center_drawer;
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        CardView accountCard = getBinding().accountCard;
        Intrinsics.checkNotNullExpressionValue(accountCard, "mustAdFl");
        AdLoader.load(activity, accountCard, AdPosition.MAIL_CENTER, AdType.EMBEDDED, new MailCenterDrawerAction(this, 3));
    }

    /**
     * A pending search takes precedence over a plain refresh. It re-runs with the stored keyword
     * and clears needsReload, so the next pull fetches normally.
     */
    public final void refreshMails() {
        if (this.needsReload) {
            searchMails(this.keyword);
            this.needsReload = false;
            return;
        }
        MailAccountBean account = this.currentAccount;
        if (account != null) {
            updateAccountHeader(true);
            this.mailAdapter.setList(new ArrayList());
            AppSettings.connect(account, new MailCenterDrawerAction(this, 4), new MailCenterDrawerCallback(this, 13));
            return;
        }
        getBinding().refreshLayout.finishRefresh();
        updateAccountHeader(false);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        FragmentMailCenterDrawerBinding binding = getBinding();
        MailCenterDrawerAction emptyAction = new MailCenterDrawerAction(this, 1);
        MyMailEmptyView emptyView = binding.mustEmptyView;
        emptyView.onAddClick = emptyAction;
        ShapeTextView searchButton = binding.mustSearchAny;
        Intrinsics.checkNotNullExpressionValue(searchButton, "mustSearchAny");
        ViewClickHelper.setOnClick(searchButton, new MailCenterDrawerCallback(this, 1));
        TextView readAllText = binding.readAllText;
        Intrinsics.checkNotNullExpressionValue(readAllText, "mustReadAllAny");
        ViewClickHelper.setOnClick(readAllText, new ReadAllAction(4, binding, this));
        ImageView writeButton = binding.mustWriteAny;
        Intrinsics.checkNotNullExpressionValue(writeButton, "mustWriteAny");
        ViewClickHelper.setOnClick(writeButton, new MailCenterDrawerCallback(this, 3));
        BaseQuickAdapter tabs = this.tabAdapter;
        tabs.setOnItemClickListener(new MailCenterItemClickListener(this, 0));
        Context tabContext = requireContext();
        RecyclerView tabList = binding.mustTabRv;
        tabList.setLayoutManager(new LinearLayoutManager(tabContext));
        tabList.setAdapter(tabs);
        Context emptyContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(emptyContext, "requireContext(...)");
        EmptyStateView emptyStateView = new EmptyStateView(emptyContext);
        BaseQuickAdapter mails = this.mailAdapter;
        mails.setEmptyView(emptyStateView);
        mails.setOnItemClickListener(new MailCenterItemClickListener(this, 1));
        Context mailContext = requireContext();
        RecyclerView mailList = binding.mustRecyclerView;
        mailList.setLayoutManager(new LinearLayoutManager(mailContext));
        mailList.setAdapter(mails);
        // This fragment is the refresh listener, so pulls arrive in onRefresh and then
        // refreshMails.
        binding.refreshLayout.setOnRefreshListener(this);
        ImageView menuIcon = getBinding().menuIcon;
        Intrinsics.checkNotNullExpressionValue(menuIcon, "ivMenu");
        ViewClickHelper.setOnClick(menuIcon, new MailCenterDrawerCallback(this, 4));
        ImageView topIcon = getBinding().topIcon;
        Intrinsics.checkNotNullExpressionValue(topIcon, "ivSetting");
        ViewClickHelper.setOnClick(topIcon, new MailCenterDrawerCallback(this, 5));
        ConstraintLayout constraintLayout = getBinding().constraintLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clMenuAccount");
        ViewClickHelper.setOnClick(constraintLayout, new MailCenterDrawerCallback(this, 6));
        // Runs last, after both lists, their adapters and the click handlers are in place.
        loadAccounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MailAccountBean account = event.account;
        // The early return happens only when the event's account has the current account's id and
        // accountChanged is false. An added or removed account sets accountChanged, which pushes even a
        // same-id event through to a reload.
        if (this.currentAccount != null && Intrinsics.areEqual(this.currentAccount.getId(), account != null ? account.getId() : null) && !this.accountChanged) {
            this.accountChanged = false;
            return;
        }
        this.accountChanged = false;
        // Every event that gets past the check resets the tab index to 0, including the
        // null-account case.
        this.tabIndex = 0;
        if (account != null) {
            updateLoadingState(false, true);
            this.currentAccount = account;
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.postDelayed(new MailCenterDrawerTask(this, 0), 1000L);
            return;
        }
        // With no account, currentAccount keeps its old value here, unlike in DraftBoxFragment.
        // Only the loading state changes and MailDisconnectTask 0 and 1 are queued.
        updateLoadingState(false, false);
        ExecutorService executor = AppSettings.executor;
        executor.submit(new MailDisconnectTask(0));
        executor.submit(new MailDisconnectTask(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        loadAccounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MailAccountBean account = event.account;
        if (event.added) {
            this.accounts.add(account);
            // After an add, currentAccount is taken from the whole list through firstOrNull, not
            // from the event. accountChanged is set so the next selection event is not skipped.
            this.currentAccount = (MailAccountBean) CollectionsKt.firstOrNull(this.accounts);
            this.accountChanged = true;
        } else {
            // Removal matches by id, not by reference, and removes only the first match; entries
            // that share the id stay. event.account must be non-null because its id is read. If
            // nothing matches, currentAccount is unchanged; a match sets accountChanged, as an add does.
            Iterator iterator = this.accounts.iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (Intrinsics.areEqual(((MailAccountBean) item).getId(), account.getId())) {
                    found = item;
                    break;
                }
            }
            MailAccountBean target = (MailAccountBean) found;
            if (target != null) {
                this.accounts.remove(target);
                this.currentAccount = (MailAccountBean) CollectionsKt.firstOrNull(this.accounts);
                this.accountChanged = true;
            }
        }
        // Accounts are reloaded after both adds and removes, once the in-memory list has been
        // updated.
        loadAccounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailSendEvent(MessageChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The outbox send runs only when this check on refreshLayout returns false.
        if (!getBinding().refreshLayout.isRefreshing()) {
            AppSettings.loadFolders(new MailCenterDrawerCallback(this, 14), new MailCenterDrawerCallback(this, 15));
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        refreshMails();
    }

    /**
     * A search has listed count messages: the keyword is kept so that the next pull runs the search
     * again, and a tip tells how many were found.
     */
    public final void updateTip(String keyword, int count) {
        this.keyword = keyword;
        this.needsReload = true;
        Toast.makeText(requireContext(), "搜索到" + count + "封邮件", Toast.LENGTH_SHORT).show();
    }

    public final void updateLoadingState(boolean hasItems, boolean showLoading) {
        // Case 1 picks this fragment's branch of VisibilityUpdater; the update is always posted,
        // never applied inline.
        getHandler().post(new VisibilityUpdater(this, hasItems, showLoading, 1));
    }
}
