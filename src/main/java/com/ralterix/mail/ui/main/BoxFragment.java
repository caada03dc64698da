/*
 * Lists the mails of one folder, with pull-to-refresh. initView reads typeId and folderName from
 * the arguments, sets the title and back button, and builds a MailAdAdapter on a one-column
 * GridLayoutManager. BaseListAdAdapter supplies its span lookup and its load-more scroll listener.
 * The first lazyLoad triggers autoRefresh and sets isLoaded, and after that onResume refreshes
 * again whenever folderName is non-empty. Each refresh posts a ScreenStepTask and calls
 * AppSettings.loadMails for the current folderName, and a FolderInfoEvent with a matching typeId
 * replaces that name for later refreshes.
 */
package com.ralterix.mail.ui.main;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;

import support.ScreenStepTask;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.mail.ui.adapter.ImageLoader;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentBoxBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.adapter.BaseListAdAdapter;
import com.ralterix.mail.ui.main.adapter.MailAdAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import jalvelin.AppSettings;

import org.greenrobot.eventbus.ThreadMode;

import events.FolderInfoEvent;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.BoxFragmentClickHandler;
import app.mail.actions.BoxMessageReadHandler;

/**
 * Mail list for one folder. typeId picks the title and recycle-bin mode, and folderName is what
 * loadMails fetches. As the OnRefreshListener, it receives refresh callbacks in onRefresh().
 */
public final class BoxFragment extends BaseFragment<FragmentBoxBinding> implements OnRefreshListener {
    /**
     * Assigned in initView; null before then.
     */
    public MailAdAdapter adapter;
    public String folderName = "";
    /**
     * Gates the refresh in onResume, so that refresh happens only after lazyLoad has run once.
     */
    public boolean isLoaded;
    /**
     * -1 means no typeId argument; it matches none of the titled cases and no FolderInfoEvent of
     * another type.
     */
    public int typeId = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_box;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void lazyLoad() {
        getBinding().mustSmartRefreshLayout.autoRefresh();
        this.isLoaded = true;
    }

    @Override
    public final void initView() {
        BaseBundle arguments = getArguments();
        String name = "";
        if (arguments != null) {
            // Missing keys fall back to -1 and the empty string.
            this.typeId = arguments.getInt("typeId", -1);
            String argument = arguments.getString("folderName", name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(argument, "getString(...)");
            name = argument;
        }
        this.folderName = name;
        // A non-empty folderName shows the back button. Without it, the button keeps its layout
        // visibility.
        if (name.length() > 0) {
            View view = getBinding().mustBackAny;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "mustBackAny");
            view.setVisibility(View.VISIBLE);
        }
        int currentTypeId = this.typeId;
        // typeId 1 to 4 each pick a fixed title, and any other value keeps the layout's title.
        if (currentTypeId == 2) {
            getBinding().mustTitleTv.setText("\u53d1\u4ef6\u7bb1");
        } else if (currentTypeId == 1) {
            getBinding().mustTitleTv.setText("\u6536\u4ef6\u7bb1");
        } else if (currentTypeId == 3) {
            getBinding().mustTitleTv.setText("\u8349\u7a3f\u7bb1");
        } else if (currentTypeId == 4) {
            getBinding().mustTitleTv.setText("\u56de\u6536\u7ad9");
        }
        FragmentBoxBinding binding = getBinding();
        ImageView backButton = binding.mustBackAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backButton, "mustBackAny");
        ViewClickHelper.setOnClick(backButton, new BoxFragmentClickHandler(this, 0));
        ShapeTextView searchButton = binding.mustSearchAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchButton, "mustSearchAny");
        ViewClickHelper.setOnClick(searchButton, new BoxFragmentClickHandler(this, 1));
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MailAdAdapter mailAdAdapter = new MailAdAdapter(requireActivity);
        this.adapter = mailAdAdapter;
        // Only type 4 sets hideUnreadDot; every other type leaves it false.
        mailAdAdapter.hideUnreadDot = this.typeId == 4;
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        mailAdAdapter.imageLoader = new ImageLoader(context);
        if (adapter != null) {
            // True exactly when no folder name came from the arguments: folderName "" gives true,
            // "Inbox" gives false.
            adapter.noFolderName = name.length() == 0;
        }
        if (adapter != null) {
            // An empty list gives the adapter data before the first refresh completes.
            adapter.setNewData(new ArrayList<>());
        }
        if (adapter != null) {
            adapter.itemClickListener = new BoxMessageReadHandler(this, 0);
        }
        if (adapter != null) {
            RecyclerView recyclerView = binding.mustRecyclerView;
            adapter.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
                FragmentActivity activity = adapter.activity;
                // A span count of 1 gives a one-column list, and the lookup below decides each
                // item's span within it.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
                gridLayoutManager.setSpanSizeLookup(new BaseListAdAdapter.SpanLookup(adapter));
                recyclerView.setLayoutManager(gridLayoutManager);
                // Load-more is driven by scrolling this RecyclerView, through a listener bound to
                // the adapter.
                recyclerView.addOnScrollListener(new BaseListAdAdapter.LoadMoreListener(adapter, recyclerView));
            }
        }
        // Routes pull-to-refresh on this layout to onRefresh().
        binding.mustSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetAllFolderEvent(FolderInfoEvent folderEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderEvent, "event");
        // Events for other typeIds are ignored; a match only updates the name and does not start a
        // refresh.
        if (folderEvent.typeId == this.typeId) {
            this.folderName = folderEvent.folderName;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Ends any refresh still in progress when the fragment is paused.
        getBinding().mustSmartRefreshLayout.finishRefresh();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Posted, not run inline, so the task executes on the handler's thread after onRefresh
        // returns.
        getHandler().post(new ScreenStepTask(this, 13));
        // folderName is read at call time, so a name set by a FolderInfoEvent is used; handlers 3
        // and 4 are the two callbacks passed to loadMails.
        AppSettings.loadMails(this.folderName, new BoxFragmentClickHandler(this, 3), new BoxFragmentClickHandler(this, 4));
    }

    @Override
    public final void onResume() {
        // Both conditions must hold: isLoaded true with an empty folderName skips the refresh.
        // autoRefresh is requested before super.onResume runs.
        if (this.isLoaded && this.folderName.length() > 0) {
            getBinding().mustSmartRefreshLayout.autoRefresh();
        }
        super.onResume();
    }
}
