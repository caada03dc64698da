/*
 * Shows the user's mailboxes in a RecyclerView whose MyMailAdapter is built on the mailAccounts
 * list, inside a pull-to-refresh layout. The list is loaded by launching EmailLoadCoroutine in the
 * lifecycle scope from initView, from a pull to refresh and from fetchAccounts, and logout and
 * login events call autoRefresh to reach the same load. Other EventBus events add or remove single
 * accounts, or move the selection back after a failed connection. lazyLoad fills the mustAdFl
 * frame with an embedded tab-page ad.
 */
package com.ralterix.mail.ui.main;

import android.content.Context;
import android.widget.FrameLayout;

import listener.ListItemClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mail.actions.EmailLoadCoroutine;
import app.mail.actions.FragmentProvider;
import app.mail.actions.MainFragmentAction;
import app.mail.actions.RequestViewModelFactory;
import app.mail.ad.AdLoader;
import ads.AdType;
import ads.AdPosition;
import app.privacy.DialogUtils;
import events.AccountSelectedEvent;
import events.LogoutEvent;
import events.LoginSuccessEvent;
import events.MailListChangeEvent;
import events.RefreshEvent;
import launcher.ActivityLauncher;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.mail.ui.MailDeleteTask;

import kotlin.jvm.internal.Intrinsics;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentMainBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.main.adapter.MyMailAdapter;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import jalvelin.AppSettings;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainFragment extends BaseFragment<FragmentMainBinding> implements OnRefreshListener {

    /**
     * Created without locking on first access, so read it only from the main thread.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelFactory(this, new FragmentProvider(this, 2), 2));
    /**
     * Field initializers run in declaration order, so this list already exists when mailAdapter is
     * built with it.
     */
    public final ArrayList mailAccounts = new ArrayList();
    public final MyMailAdapter mailAdapter = new MyMailAdapter(R.layout.item_my_mail, mailAccounts);

    /**
     * Opens the add-mail page (the add row and the empty view, after the ad gate).
     * requireContext() throws IllegalStateException when the fragment is not attached, so call
     * this only while it is attached.
     */
    public final void openAddMail() {
        final MainFragment fragment = this;
        ActivityLauncher launcher = AddMailActivity.LAUNCHER;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        launcher.launch(context);
    }

    /**
     * Does nothing for an account with no id. Otherwise it shows a confirmation dialog and passes
     * it a MailDeleteTask built from the fragment, the id as an int and the bean. requireActivity
     * throws if the fragment is detached.
     */
    public static final void showDeleteDialog(final MainFragment fragment, final MailAccountBean mailAccountBean) {
        if (mailAccountBean.getId() != null) {
            final int accountId = mailAccountBean.getId().intValue();
            final FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNull(activity);
            DialogUtils.showGeneralDialog(activity,
                    "确定删除此邮箱吗？",
                    new MailDeleteTask(fragment, accountId, mailAccountBean, 1), null, null, "确定删除", null, 0, 216);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailLoadCoroutine(this, null));
    }

    /** Loads the mailbox list from the backend again, as a pull to refresh does. */
    public final void fetchAccounts() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailLoadCoroutine(this, null));
    }

    /** Makes account the chosen mailbox: it is stored, and the mail centre connects to it. */
    public final void switchMailbox(MailAccountBean account) {
        AppSettings.setSelectedAccountId(account.getId());
        EventBus.getDefault().post(new AccountSelectedEvent(account));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final void initView() {
        MyMailEmptyView myMailEmptyView = new MyMailEmptyView(requireContext());
        // The empty view's add action is MainFragmentAction(this, 1).
        myMailEmptyView.onAddClick = new MainFragmentAction(this, 1);
        mailAdapter.setEmptyView(myMailEmptyView);

        mailAdapter.setOnItemClickListener(new ListItemClickListener(this, 13));
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mailAdapter);
        // A pull to refresh calls onRefresh on this fragment.
        getBinding().refreshLayout.setOnRefreshListener(this);

        // Launched after the adapter is attached, so the first load has a list to fill.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailLoadCoroutine(this, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onConnectMailFailEvent(RefreshEvent refreshEvent) {
        // After a failed connection, moves the selection back to previousPosition when it differs:
        // previous 1 and selected 3 give selectItem(1), while equal positions leave the selection
        // as it is.
        Intrinsics.checkNotNullParameter(refreshEvent, "event");
        MyMailAdapter adapter = mailAdapter;
        if (adapter.previousPosition != adapter.selectedPosition) {
            adapter.selectItem(adapter.previousPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent logoutEvent) {
        Intrinsics.checkNotNullParameter(logoutEvent, "event");
        // autoRefresh shows the refresh state and calls onRefresh through the listener set in
        // initView, which reloads the list after logout.
        getBinding().refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // The signed-in user's mailboxes, as after a logout.
        getBinding().refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent mailListChangeEvent) {
        // When added is true the event's account is inserted into the adapter, and otherwise it is
        // removed; the list is not reloaded.
        Intrinsics.checkNotNullParameter(mailListChangeEvent, "event");
        MyMailAdapter adapter = mailAdapter;
        MailAccountBean mailAccountBean = mailListChangeEvent.account;
        if (mailListChangeEvent.added) {
            adapter.addAccount(mailAccountBean);
        } else {
            adapter.removeAccount(mailAccountBean);
        }
    }

    @Override
    public final void lazyLoad() {
        // requireActivity throws if the fragment is detached; the embedded tab-page ad goes into
        // mustAdFl.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = getBinding().mustAdFl;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
        AdLoader.load(activity, frameLayout, AdPosition.TAB_PAGE, AdType.EMBEDDED, new MainFragmentAction(this, 4));
    }
}
