/*
 * A search screen with two states, history and results, tracked by searchMode and shown by
 * toggling the mustHistoryAny and mustResultAny containers. initView wires click handlers on the
 * back, search and delete-history views and a tag listener, gives both adapters the same
 * empty-state text, and asks SearchViewModel to load. initData observes the model's result
 * LiveData. performSearch switches to the results state and hands the keywords to a SearchTask on
 * a background executor. In the results state, onBackPressed switches back and empties both
 * adapters instead of closing the screen.
 */
package com.ralterix.mail.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.BindingClickAction;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.databinding.LayoutEmptyViewBinding;
import com.ralterix.mail.ui.BaseActivity;
import com.ralterix.mail.ui.main.adapter.MailAdAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.viewmodel.SearchViewModel;

import org.koin.core.context.GlobalContext;
import common.ViewClickHelper;

import org.koin.core.component.KoinComponent;

import initializer.ViewModelInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import input.KeyboardUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import jalvelin.AppSettings;

import searchui.ActionObserver;
import searchui.SearchActions;
import searchui.SearchKeyListener;
import searchui.SearchListCallbacks;

import org.koin.core.Koin;

import emptyview.EmptyStateView;
import kotlin.LazyKt;
import listener.ListItemClickListener;
import searchui.HistoryTagClickListener;
import searchui.SearchTask;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding> implements KoinComponent {
    /**
     * Value of searchMode for the history view; onBackPressed closes the screen only in this mode.
     */
    public static final int INITIAL_MODE = 0;
    // 0 while the history is shown, 1 while search results are shown
    public int searchMode;
    /**
     * Built by ViewModelInitializer on the first getViewModel call, with no locking.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 10));
    public final MailCenterAdapter historyAdapter = new MailCenterAdapter();
    /**
     * Null until initView assigns it, which is why onBackPressed checks it.
     */
    public MailAdAdapter searchResultAdapter;

    /** Opens the search screen on the history view. */
    public static void startSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; Android throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void initView() {
        ActivitySearchBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        ViewClickHelper.setOnClick(mustBackAny, new SearchActions(1, this));
        ShapeTextView mustSearchAny = binding.mustSearchAny;
        ViewClickHelper.setOnClick(mustSearchAny, new BindingClickAction(7, binding, this));
        binding.searchEditText.setOnKeyListener(new SearchKeyListener(binding));
        TextView mustDeleteHistoryAny = binding.mustDeleteHistoryAny;
        ViewClickHelper.setOnClick(mustDeleteHistoryAny, new SearchActions(2, this));
        binding.historyTagLayout.setOnTagClickListener(new HistoryTagClickListener(this, binding));
        BaseQuickAdapter adapter = this.historyAdapter;
        adapter.setOnItemClickListener(new ListItemClickListener(this, 15));
        EmptyStateView historyEmptyView = new EmptyStateView(this);
        LayoutEmptyViewBinding historyEmptyBinding = historyEmptyView.binding;
        // The empty view's binding may be null, so the text is set only when it exists; both empty
        // views get the same message.
        TextView historyEmptyText = historyEmptyBinding != null ? historyEmptyBinding.emptyText : null;
        if (historyEmptyText != null) {
            historyEmptyText.setText("没有搜索到相关邮件");
        }
        adapter.setEmptyView(historyEmptyView);
        MailAdAdapter mailAdAdapter = new MailAdAdapter(this);
        EmptyStateView resultEmptyView = new EmptyStateView(this);
        LayoutEmptyViewBinding resultEmptyBinding = resultEmptyView.binding;
        TextView resultEmptyText = resultEmptyBinding != null ? resultEmptyBinding.emptyText : null;
        if (resultEmptyText != null) {
            resultEmptyText.setText("没有搜索到相关邮件");
        }
        mailAdAdapter.emptyView = resultEmptyView;
        this.searchResultAdapter = mailAdAdapter;
        if (mailAdAdapter != null) {
            // Load-more starts off, though the onLoadMore callback below is still set.
            mailAdAdapter.loadMoreEnabled = false;
        }
        if (mailAdAdapter != null) {
            mailAdAdapter.onLoadMore = new SearchListCallbacks(0, this);
        }
        RecyclerView recyclerView = binding.searchRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts on the history adapter; searchResultAdapter is not attached to it here.
        recyclerView.setAdapter(this.historyAdapter);
        // The result reaches the screen through the observer registered in initData, and LiveData
        // hands its latest value to an observer that registers later.
        getViewModel().loadResults();
    }

    @Override
    public final void initData() {
        LiveData liveData = getViewModel().result;
        SearchActions observerAction = new SearchActions(0, this);
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started, and the observer is removed on destroy.
        liveData.observe(this, new ActionObserver(observerAction));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * In result mode, back returns to the history view instead of closing the activity.
     */
    @Override
    public final void onBackPressed() {
        if (this.searchMode == INITIAL_MODE) {
            super.onBackPressed();
            return;
        }
        getBinding().mustResultAny.setVisibility(View.GONE);
        getBinding().mustHistoryAny.setVisibility(View.VISIBLE);
        this.searchMode = INITIAL_MODE;
        // Both adapters get fresh empty lists, so a later search starts from blank views.
        List modelList = new ArrayList();
        this.historyAdapter.setList(modelList);
        MailAdAdapter mailAdAdapter = this.searchResultAdapter;
        if (mailAdAdapter != null) {
            mailAdAdapter.setNewData(new ArrayList());
        }
    }

    /**
     * The keywords are passed on as given, with no check for blank text; only the work up to
     * submit runs on the calling thread.
     */
    public final void performSearch(String keywords) {
        KeyboardUtils.hideKeyboard(getBinding().getRoot());
        // The mode is set to 1 first, so a back press while the search runs returns to the history
        // view.
        this.searchMode = 1;
        getBinding().mustResultAny.setVisibility(View.VISIBLE);
        getBinding().mustHistoryAny.setVisibility(View.GONE);
        postCreateAction();
        ExecutorService executor = AppSettings.executor;
        SearchListCallbacks notifyContentChanged = new SearchListCallbacks(1, this);
        SearchActions onError = new SearchActions(3, this);
        SearchActions runFinish = new SearchActions(4, this);
        // The task gets the keywords and three callbacks bound to this activity; submit returns at
        // once.
        executor.submit(new SearchTask(onError, keywords, notifyContentChanged, runFinish, 1));

    }
}
