/*
 * Shows the drafts list for the selected mail account. initView wires the buttons, the list with
 * its empty view and divider, and the pull-to-refresh header, and initData starts a loading job.
 * EventBus handlers run on the main thread: an account event adopts a new account or clears it,
 * and a message change reloads the folders. A pull empties the list and reconnects the current
 * account. currentAccount is the state these paths share: onRefresh connects only while it is
 * non-null, and the account handler sets or clears it.
 */
package com.ralterix.mail.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emptyview.EmptyStateView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentDraftBoxBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.mail.Message;

import jalvelin.AppSettings;
import jalvelin.MailDisconnectTask;

import divider.DividerBuilder;

import provider.ValueProvider;

import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.MessageChangedEvent;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.DraftBoxAction;
import app.mail.actions.DraftBoxActionTask;
import app.mail.actions.DraftBoxFolderTask;
import app.mail.actions.DraftBoxHandler;
import app.mail.actions.DraftBoxLoadJob;
import app.mail.actions.VisibilityUpdater;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listener.ListItemClickListener;

public final class DraftBoxFragment extends BaseFragment<FragmentDraftBoxBinding> implements OnRefreshListener {

    /**
     * Backs the RecyclerView and its empty view; onRefresh replaces its contents with an empty
     * list before reconnecting.
     */
    public final MailCenterAdapter mailAdapter = new MailCenterAdapter();

    public final int pageLimit = 2;
    /**
     * Null until an AccountSelectedEvent brings an account, and set back to null by an event with
     * none.
     */
    public MailAccountBean currentAccount;
    public String keyword = "";
    public final ArrayList<Message> messages = new ArrayList<>();
    /**
     * Starts true and is set to false the first time a new account is adopted.
     */
    public boolean firstLoad = true;
    /** The drafts tab in the folder list (收件箱, 已发送, 草稿箱, 回收站). */
    public int tabIndex = 2;
    /** The server name of the folder shown. */
    public String curFolderName = "";

    /** Shows a folder: its list is emptied, then its messages are loaded (DraftBoxHandler 5 and 6). */
    public final void loadFolder(String folderName) {
        // The folder task is only queued on the handler, while AppSettings.loadMails is called at
        // once, so the load starts before the queued task has run.
        getHandler().post(new DraftBoxFolderTask(this, folderName));
        AppSettings.loadMails(folderName, new DraftBoxHandler(this, 5), new DraftBoxHandler(this, 6));
    }

    /**
     * The same path as loadFolder, with the query passed where a folder name would go; search
     * results come back through the same handlers 5 and 6.
     */
    public final void searchMails(String query) {
        getHandler().post(new DraftBoxFolderTask(this, query));
        AppSettings.searchRemote(query, new DraftBoxHandler(this, 5), new DraftBoxHandler(this, 6));
    }

    /**
     * The visibility change is posted, not applied at once. The account handler passes (false,
     * true) when it adopts an account and (false, false) when it clears one.
     */
    public final void updateLoadingState(boolean hasItems, boolean showLoading) {
        getHandler().post(new VisibilityUpdater(this, hasItems, showLoading, 0));
    }

    @Override
    public final boolean needsEventBus() {
        // The @Subscribe methods below get events only while the fragment is registered with
        // EventBus.
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_draft_box;
    }

    /**
     * Does nothing; loading starts from initData instead.
     */
    @Override
    public final void lazyLoad() {
    }

    @Override
    public final void initData() {
        // The job starts at once with the default start mode and belongs to this fragment's
        // lifecycle scope, so it ends with that lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DraftBoxLoadJob(this));
    }

    @Override
    public final void initView() {
        FragmentDraftBoxBinding binding = getBinding();
        ShapeTextView searchButton = binding.mustSearchAny;
        Intrinsics.checkNotNullExpressionValue(searchButton, "mustSearchAny");
        ViewClickHelper.setOnClick(searchButton, new DraftBoxHandler(this, 0));
        TextView readAllButton = binding.mustReadAllAny;
        Intrinsics.checkNotNullExpressionValue(readAllButton, "mustReadAllAny");
        ViewClickHelper.setOnClick(readAllButton, new DraftBoxHandler(this, 1));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        EmptyStateView emptyStateView = new EmptyStateView(context);
        BaseQuickAdapter adapter = this.mailAdapter;
        // The adapter shows this view in place of rows while its list is empty.
        adapter.setEmptyView(emptyStateView);
        adapter.setOnItemClickListener(new ListItemClickListener(this, 12));
        Context layoutContext = requireContext();
        RecyclerView recyclerView = binding.mustRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        recyclerView.setAdapter(adapter);
        // With the fragment as listener, each pull and each autoRefresh runs onRefresh.
        binding.refreshLayout.setOnRefreshListener(this);
        View emptyView = binding.mustEmptyView;
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无邮件");
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_my_mail_empty2);
        // A divider is added only if the list has no decoration yet, so running initView again on
        // the same RecyclerView does not stack a second divider.
        if (recyclerView.getItemDecorationCount() <= 0) {
            Context dividerContext = requireContext();
            DividerBuilder divider = new DividerBuilder(dividerContext);
            int color = Color.BLACK;
            try {
                // Parsing a constant literal; black stays the color only if this throws.
                color = Color.parseColor("#F8F8F8");
            } catch (Exception e) {
                // keeps the black fallback
            }
            divider.color = new ValueProvider(color);
            // Converts 1 dp with the system display metrics, so a density of 3.0 gives 3 px; the
            // cast truncates, so 2.625 gives 2.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, Resources.getSystem().getDisplayMetrics());
            divider.size = new ValueProvider(px);
            recyclerView.addItemDecoration(divider.build());
        }
        Context headerContext = requireContext();
        ClassicsHeader header = new ClassicsHeader(headerContext, null);
        // "hh" is the hour on a 12-hour clock and the pattern has no AM/PM field, so 13:05:09 is
        // formatted as 01:05:09.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.getDefault());
        // The label is written only when a last update time is set. Otherwise only the format is
        // stored on the header.
        header.setTimeFormat(dateFormat);
        getBinding().refreshLayout.setRefreshHeader(header);
        ShapeLinearLayout addButton = binding.btnAdd;
        Intrinsics.checkNotNullExpressionValue(addButton, "btnAdd");
        ViewClickHelper.setOnClick(addButton, new DraftBoxHandler(this, 3));
    }

    /**
     * A non-null account is adopted when there is no currentAccount or it has another id. The
     * same account again returns without changing currentAccount or the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MailAccountBean account = event.account;
        if (account != null) {
            if (this.currentAccount == null || !Intrinsics.areEqual(this.currentAccount.getId(), account.getId())) {
                this.firstLoad = false;
                updateLoadingState(false, true);
                FragmentDraftBoxBinding binding = getBinding();
                View contentView = binding.llContent;
                Intrinsics.checkNotNullExpressionValue(contentView, "llContent");
                contentView.setVisibility(View.VISIBLE);
                View emptyView = binding.llEmpty;
                Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
                emptyView.setVisibility(View.GONE);
                this.currentAccount = account;
                // Ends any pull still running before the new account's load is scheduled.
                getBinding().refreshLayout.finishRefresh();
                // The task is posted on the refresh layout's view and runs on the main thread
                // about 1000 ms later, after currentAccount has been set above.
                binding.refreshLayout.postDelayed(new DraftBoxActionTask(this, 0), 1000L);
                return;
            }
            return;
        }
        // A null account clears the selection, swaps content for the empty layout and queues
        // MailDisconnectTask 0 and 1 on the shared executor. With currentAccount null, the next account
        // is adopted.
        this.currentAccount = null;
        updateLoadingState(false, false);
        FragmentDraftBoxBinding binding = getBinding();
        View contentView = binding.llContent;
        Intrinsics.checkNotNullExpressionValue(contentView, "llContent");
        contentView.setVisibility(View.GONE);
        View emptyView = binding.llEmpty;
        Intrinsics.checkNotNullExpressionValue(emptyView, "llEmpty");
        emptyView.setVisibility(View.VISIBLE);
        ExecutorService executor = AppSettings.executor;
        executor.submit(new MailDisconnectTask(0));
        executor.submit(new MailDisconnectTask(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailSendEvent(MessageChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // While a pull runs, the event is dropped rather than queued, so no folder load starts
        // beside the pull's own reconnect.
        if (!getBinding().refreshLayout.isRefreshing()) {
            AppSettings.loadFolders(new DraftBoxHandler(this, 10), new DraftBoxHandler(this, 11));
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        MailAccountBean account = this.currentAccount;
        if (account != null) {
            // The old rows are cleared before connecting, so the previous account's messages do
            // not show while the connection is made.
            this.mailAdapter.setList(new ArrayList());
            AppSettings.connect(account, new DraftBoxAction(this, 1), new DraftBoxHandler(this, 9));
            return;
        }
        // Without an account nothing is loaded, and the pull is ended at once so its header does
        // not keep spinning.
        getBinding().refreshLayout.finishRefresh();
    }
}
