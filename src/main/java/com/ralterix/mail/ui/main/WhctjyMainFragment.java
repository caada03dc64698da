/*
 * Runs the app's main screen. It fills a help list with one authorization-code row per mail
 * service type that MailServiceRegistry knows, wires six views to click handlers, loads a banner
 * on lazyLoad, and after binding launches DefaultMailLoader. After that, EventBus events drive it.
 * An AccountSelectedEvent with a new id stores that id, clears the cached drafts and trash names
 * and connects the account. One with no account submits two disconnect tasks. MailListChangeEvent
 * adopts the first added mailbox or reloads the shown one's list, and all coroutines here run in
 * the fragment's lifecycle scope.
 */
package com.ralterix.mail.ui.main;

import android.widget.FrameLayout;
import android.widget.ImageView;

import listener.ListItemClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MailServiceBean;
import com.ralterix.mail.core.MailServiceType;
import com.ralterix.mail.databinding.FragmentWhctjyMainBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.add.adapter.AddMailHelpAdapter;

import java.util.ArrayList;

import app.mail.ad.AdLoader;
import ads.AdPosition;
import ads.AdType;

import jalvelin.AppSettings;
import jalvelin.MailServiceRegistry;
import jalvelin.MailDisconnectTask;

import org.greenrobot.eventbus.ThreadMode;

import events.AccountSelectedEvent;
import events.MailListChangeEvent;

import model.AddMailHelpItem;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.DefaultMailLoader;
import app.mail.actions.FragmentProvider;
import app.mail.actions.RequestViewModelFactory;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;
import app.mail.actions.WhctjyAccountUiCoroutine;
import app.mail.actions.WhctjyAddAccountUiCoroutine;
import app.mail.actions.WhctjyMainAction;
import app.mail.actions.WhctjyMainClickHandler;
import app.mail.actions.WhctjyMainStateCollector;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.LazyThreadSafetyMode;

import common.ViewClickHelper;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WhctjyMainFragment extends BaseFragment<FragmentWhctjyMainBinding> {

    /**
     * Holds one help row per mail service type that MailServiceRegistry can resolve; it is filled
     * once in initView and clicks go to a ListItemClickListener.
     */
    public final AddMailHelpAdapter helpAdapter;

    /** Server names of the current mailbox's drafts (typeId 3) and trash (typeId 4) folders. */
    public String draftFolder;
    /**
     * Only setHasMailAccount writes this flag and only getHasMailAccount reads it here; it is
     * false until the first call.
     */
    public boolean isMailLoaded;
    /**
     * Set back to false when an AccountSelectedEvent arrives with no account.
     */
    public boolean isListLoaded;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue must not race between
     * threads.
     */
    public final Lazy lazyViewModel;

    public String trashFolder;

    /** Whether the user is signed in by phone or WeChat (WhctjyStateBlock keeps it). */
    public boolean loggedIn;

    /**
     * The mailbox last accepted by onCurMailChangeEvent, null until one arrives; its id decides
     * whether a later selection is new, and onMailListChangeEvent compares changes against it.
     */
    public MailAccountBean currentAccount;

    public WhctjyMainFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this, 4);
        // Only the factory is stored here; the view model itself is built on the first
        // getViewModel call.
        this.lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelFactory(this, ownerProducer, 4));
        this.helpAdapter = new AddMailHelpAdapter();
        // draftFolder and trashFolder start as empty strings, not null, so readers never need a
        // null check.
        this.draftFolder = "";
        this.trashFolder = "";
    }

    public final RequestViewModel getViewModel() {
        // The first call runs RequestViewModelFactory; later calls return the same cached
        // instance.
        return (RequestViewModel) this.lazyViewModel.getValue();
    }

    /** Whether the current mailbox is connected and its folders are known. */
    public final boolean getHasMailAccount() {
        return this.isMailLoaded;
    }

    /**
     * Entry point for the fragment's helpers. Passing true runs the loaded-state coroutine;
     * passing false starts a fresh list load.
     */
    public final void setHasMailAccount(boolean loaded) {
        WhctjyMainFragment fragment = this;
        // The flag is stored before either branch runs, so the launched coroutine or list load
        // already sees the new value through getHasMailAccount.
        fragment.isMailLoaded = loaded;
        if (loaded) {
            // EmptyCoroutineContext adds nothing, so the job uses the lifecycle scope's own
            // dispatcher and is cancelled when the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhctjyAccountUiCoroutine(fragment, null));
        } else {
            fragment.loadMailList();
        }
    }

    /** Forgets the folder names of the mailbox connected before, until the new ones arrive. */
    public final void resetState() {
        this.draftFolder = "";
        this.trashFolder = "";
    }

    public final void loadMailList() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new WhctjyAddAccountUiCoroutine(this, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_whctjy_main;
    }

    @Override
    public final void initView() {
        this.helpAdapter.setOnItemClickListener(new ListItemClickListener(this, 14));
        FragmentWhctjyMainBinding binding = getBinding();
        RecyclerView recyclerView = binding.rvHelp;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(this.helpAdapter);
        ImageView mustSetAny = binding.mustSetAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustSetAny, "mustSetAny");
        ViewClickHelper.setOnClick(mustSetAny, new WhctjyMainClickHandler(this, 0));
        ShapeLinearLayout mustUserAny = binding.mustUserAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustUserAny, "mustUserAny");
        ViewClickHelper.setOnClick(mustUserAny, new WhctjyMainClickHandler(this, 1));
        ShapeLinearLayout mustMailAny = binding.mustMailAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustMailAny, "mustMailAny");
        ViewClickHelper.setOnClick(mustMailAny, new WhctjyMainClickHandler(this, 3));
        ShapeTextView mustWriteAny = binding.mustWriteAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustWriteAny, "mustWriteAny");
        ViewClickHelper.setOnClick(mustWriteAny, new WhctjyMainClickHandler(this, 4));
        ShapeTextView mustDraftsAny = binding.mustDraftsAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustDraftsAny, "mustDraftsAny");
        ViewClickHelper.setOnClick(mustDraftsAny, new WhctjyMainClickHandler(this, 5));
        ShapeTextView mustDeletedAny = binding.mustDeletedAny;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mustDeletedAny, "mustDeletedAny");
        ViewClickHelper.setOnClick(mustDeletedAny, new WhctjyMainClickHandler(this, 6));
        ArrayList<AddMailHelpItem> helpItems = new ArrayList<>();
        // Service types with no entry in MailServiceRegistry are skipped, so the list can hold
        // fewer rows than MailServiceType has entries; each row reads 'how to get the <service
        // name> authorization code'.
        for (MailServiceType mailServiceType : (Iterable<MailServiceType>) MailServiceType.getEntries()) {
            MailServiceBean serviceBean = MailServiceRegistry.findService(mailServiceType.getId());
            if (serviceBean != null) {
                helpItems.add(new AddMailHelpItem("如何获取" + serviceBean.getName() + "授权码", mailServiceType));
            }
        }
        this.helpAdapter.setList(helpItems);
        // The user's mailboxes load once the views are bound and the fragment listens (the list can
        // answer at once); the stored one (or the first) is chosen and connected through
        // AccountSelectedEvent.
        getHandler().post(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new DefaultMailLoader(this).load((Continuation) continuation)));
    }

    @Override
    public final void initData() {
        // Collection stops together with the fragment's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhctjyMainStateCollector(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent accountSelectedEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountSelectedEvent, "event");
        MailAccountBean current = this.currentAccount;
        MailAccountBean account = accountSelectedEvent.account;
        // Ids are compared, not objects, and equal ids or both sides null end the event here. For
        // example, a current id of 5 and an event id of 5 reconnect nothing, and a null event
        // while nothing is selected never reaches the disconnect branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.getId() : null, account != null ? account.getId() : null)) {
            return;
        }
        if (account != null) {
            this.currentAccount = account;
            Integer id = account.getId();
            if (id == null) {
                // An account with no id is stored as selected id 0.
                id = 0;
            }
            AppSettings.setSelectedAccountId(id);
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            // With Dispatchers.getMain() the coroutine is dispatched instead of run in place, so
            // its body starts after this main-thread handler returns, when resetState and connect
            // have already run.
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WhctjyAccountUiCoroutine(this, null));
            // Readers see empty strings instead of the previous account's drafts and trash names
            // until new ones are set.
            resetState();
            MailAccountBean selected = this.currentAccount;
            // currentAccount was just set to the non-null account, so connect runs whenever the
            // method gets this far.
            if (selected != null) {
                AppSettings.connect(selected, new WhctjyMainAction(this, 2), new WhctjyMainClickHandler(this, 9));
                return;
            }
            return;
        }
        // A null account means no mailbox is selected: the list flag drops and two
        // MailDisconnectTask jobs go to AppSettings.executor, while currentAccount keeps its
        // value.
        this.isListLoaded = false;
        AppSettings.executor.submit(new MailDisconnectTask(0));
        AppSettings.executor.submit(new MailDisconnectTask(1));
    }

    @Override
    public boolean needsEventBus() {
        // Returns true because the two @Subscribe handlers below only receive events while the
        // fragment is registered with EventBus.
        return true;
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = getBinding().mustAdFl;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
        // The banner goes into mustAdFl; requireActivity throws if the fragment is no longer
        // attached.
        AdLoader.load(activity, frameLayout, AdPosition.MAIN, AdType.BANNER, new WhctjyMainAction(this, 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent mailListChangeEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mailListChangeEvent, "event");
        // Silent changes are dropped before any other check, so they neither select nor reload.
        if (mailListChangeEvent.silent) {
            return;
        }
        MailAccountBean current = this.currentAccount;
        // With no mailbox shown, the first one added becomes the chosen one, as on tab 0.
        if (current == null && mailListChangeEvent.added) {
            // Going through onCurMailChangeEvent keeps one path for storing, connecting and
            // refreshing the newly chosen mailbox.
            onCurMailChangeEvent(new AccountSelectedEvent(mailListChangeEvent.account));
            return;
        }
        // only reload when the changed list belongs to the shown account
        if (kotlin.jvm.internal.Intrinsics.areEqual(mailListChangeEvent.account, current)) {
            // areEqual uses MailAccountBean.equals, so a change for any other account leaves the
            // shown list alone.
            loadMailList();
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }
}
