/*
 * Main screen that lists mail accounts and opens the mailbox of the selected one. initView wires
 * three buttons to CscmMainActionHandler and calls loadAccounts, which runs EmailListLoader.load
 * in the lifecycle scope; lazyLoad loads an embedded page ad. Logout and mail-list-change events
 * arrive on the main thread, and each posts a CscmMainEventRunnable 200 ms later.
 * openWithCurrentAccount reads accounts to choose between the selected account, found by id, and a
 * no-account dialog. openMailCenter schedules a DeferredTask and starts MailCenterFragment through
 * ActivityLauncher.
 */
package com.ralterix.mail.ui.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.privacy.DialogButtonListener;
import app.privacy.DialogDismissListener;

import app.dialog.BottomDialog;

import com.allen.library.shape.ShapeLinearLayout;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentCscmMainBinding;
import com.ralterix.mail.ui.BaseFragment;

import launcher.ActivityLauncher;

import java.util.ArrayList;

import callbacks.AccountSwitchCallback;
import app.mail.ad.AdLoader;
import ads.AdPosition;
import ads.AdType;

import jalvelin.AppSettings;
import jalvelin.MailLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.ThreadMode;

import events.LogoutEvent;
import events.MailListChangeEvent;

import common.ViewClickHelper;

import org.greenrobot.eventbus.Subscribe;

import app.mail.actions.CscmMainActionHandler;
import app.mail.actions.CscmMainClickHandler;
import app.mail.actions.CscmMainEventRunnable;
import app.mail.actions.EmailListLoader;
import app.mail.actions.FragmentProvider;
import app.mail.actions.PostEventAction;
import app.mail.actions.RequestViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import support.DeferredTask;

public final class CscmMainFragment extends BaseFragment<FragmentCscmMainBinding> {
    /**
     * The list object never changes, only its contents; openWithCurrentAccount reads it to choose
     * between the account path and the no-account dialog.
     */
    public final ArrayList<MailAccountBean> accounts = new ArrayList<>();
    public final Lazy viewModel;

    public CscmMainFragment() {
        // Built in the constructor because the lazy needs this fragment; nothing is created until
        // the first getValue.
        FragmentProvider fragmentProvider = new FragmentProvider(this, 0);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelFactory(this, fragmentProvider, 0));
    }

    /**
     * With accounts present, it opens the one matching AppSettings.getSelectedAccountId() after an ad
     * step. With none, it shows a dialog whose confirm runs CscmMainClickHandler 1.
     */
    public static final void openWithCurrentAccount(CscmMainFragment fragment, PostEventAction action) {
        ArrayList accountList = fragment.accounts;
        boolean hasAccounts = !accountList.isEmpty();
        Object found = null;
        // If accounts exist but none matches the selected id, the return below means no ad and no
        // dialog happen at all.
        if (hasAccounts) {
            // Look up the account that is currently selected
            for (Object item : accountList) {
                Integer id = ((MailAccountBean) item).getId();
                // areEqual accepts null on either side: a null id matches only when the selected
                // id is also null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, AppSettings.getSelectedAccountId())) {
                    found = item;
                    break;
                }
            }
            MailAccountBean bean = (MailAccountBean) found;
            if (bean != null) {
                FragmentActivity activity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Both callbacks capture the same bean and action, and AdLoader.show decides which
                // one runs.
                AdLoader.show(activity, new AccountSwitchCallback(4, fragment, bean, action), new MailLambda(1, fragment, bean, action));
            }
            return;
        }
        Activity activity = fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        CscmMainClickHandler clickHandler = new CscmMainClickHandler(fragment, 1);
        // Back and outside touches are disabled below, so only cancel or confirm close this
        // dialog.
        BottomDialog dialog = new BottomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_no_account, null);
        View cancelView = view.findViewById(R.id.must_cancel_tv);
        View confirmView = view.findViewById(R.id.must_confirm_tv);
        if (cancelView != null) {
            ViewClickHelper.setOnClick(cancelView, new DialogDismissListener(dialog, 2));
        }
        if (confirmView != null) {
            ViewClickHelper.setOnClick(confirmView, new DialogButtonListener(clickHandler, dialog, 4));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Skips showing into an activity that is already finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static final void openMailCenter(CscmMainFragment fragment, MailAccountBean bean, Function0 callback) {
        // Posted with a 100 ms delay on the root view, so the DeferredTask runs only after
        // ActivityLauncher.start below has returned.
        fragment.getBinding().getRoot()
                .postDelayed(new DeferredTask(22, bean, callback), 100L);
        Context context = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ActivityLauncher.start(context, MailCenterFragment.class.getName());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cscm_main;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        FragmentCscmMainBinding binding = getBinding();
        ShapeLinearLayout btn1 = binding.btn1;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btn1, "btn1");
        ViewClickHelper.setOnClick(btn1, new CscmMainActionHandler(this, 1));
        ShapeLinearLayout btn2 = binding.btn2;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btn2, "btn2");
        ViewClickHelper.setOnClick(btn2, new CscmMainActionHandler(this, 2));
        ShapeLinearLayout btn3 = binding.btn3;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btn3, "btn3");
        ViewClickHelper.setOnClick(btn3, new CscmMainActionHandler(this, 3));
        loadAccounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent logoutEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutEvent, "event");
        // The 200 ms delay moves handling out of the event dispatch; both events use the same
        // delay, with runnable selectors 0 and 1.
        getBinding().getRoot().postDelayed(new CscmMainEventRunnable(this, 0), 200L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent mailListChangeEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mailListChangeEvent, "event");
        getBinding().getRoot().postDelayed(new CscmMainEventRunnable(this, 1), 200L);
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = getBinding().mustAdFl;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
        // Selector 2 serves as the ad callback here, while selector 1 is the confirm action of the
        // no-account dialog.
        CscmMainClickHandler cscmMainClickHandler = new CscmMainClickHandler(this, 2);
        AdLoader.load(activity, frameLayout, AdPosition.PAGE, AdType.EMBEDDED, cscmMainClickHandler);
    }

    public final void loadAccounts() {
        // Each call launches a new coroutine, so a second call while one is running starts a
        // second load rather than replacing the first; all are cancelled when the lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> EmailListLoader.INSTANCE.load(this, (Continuation) continuation));
    }
}
