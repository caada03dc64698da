/*
 * Builds the profile tab. initView binds a MyFragmentClickHandler to each row, each handler
 * carrying this fragment and its own index; initData collects view-model state in the lifecycle
 * scope; and lazyLoad puts an embedded tab-page ad into mustAdFl. The view model is created lazily
 * and exposed through getViewModel.
 */
package com.ralterix.mail.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.mail.actions.FragmentProvider;
import app.mail.actions.MyFragmentClickHandler;
import app.mail.actions.MyFragmentStateCollector;
import app.mail.actions.RequestViewModelFactory;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;
import app.mail.ad.AdLoader;
import ads.AdType;
import ads.AdPosition;
import callbacks.ActionCallback;
import events.AccountSelectedEvent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import common.ViewClickHelper;

import kotlin.jvm.internal.Intrinsics;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.FragmentMyBinding;
import com.ralterix.mail.ui.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyFragment extends BaseFragment<FragmentMyBinding> {

    /**
     * LazyThreadSafetyMode.NONE creates it on first access without locking, so read it only from
     * the main thread.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelFactory(this, new FragmentProvider(this, 3), 3));

    public final RequestViewModel getViewModel() {
        // The first call creates the view model through RequestViewModelFactory.
        return (RequestViewModel) lazyViewModel.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initView() {
        FragmentMyBinding binding = getBinding();
        TextView tvSettings = binding.mustSettingAny;
        Intrinsics.checkNotNullExpressionValue(tvSettings, "mustSettingAny");
        ViewClickHelper.setOnClick(tvSettings, new MyFragmentClickHandler(this, 1));

        FrameLayout flLogin = binding.mustLoginAny;
        Intrinsics.checkNotNullExpressionValue(flLogin, "mustLoginAny");
        ViewClickHelper.setOnClick(flLogin, new MyFragmentClickHandler(this, 2));

        TextView tvFeedback = binding.mustFeedbackAny;
        Intrinsics.checkNotNullExpressionValue(tvFeedback, "mustFeedbackAny");
        ViewClickHelper.setOnClick(tvFeedback, new MyFragmentClickHandler(this, 3));

        TextView tvContact = binding.mustContactAny;
        Intrinsics.checkNotNullExpressionValue(tvContact, "mustContactAny");
        ViewClickHelper.setOnClick(tvContact, new MyFragmentClickHandler(this, 4));

        TextView tvPolicy = binding.mustPolicyAny;
        Intrinsics.checkNotNullExpressionValue(tvPolicy, "mustPolicyAny");
        ViewClickHelper.setOnClick(tvPolicy, new MyFragmentClickHandler(this, 5));

        TextView tvService = binding.mustServiceAny;
        Intrinsics.checkNotNullExpressionValue(tvService, "mustServiceAny");
        ViewClickHelper.setOnClick(tvService, new MyFragmentClickHandler(this, 6));

        TextView tvAbout = binding.mustAboutAny;
        Intrinsics.checkNotNullExpressionValue(tvAbout, "mustAboutAny");
        ViewClickHelper.setOnClick(tvAbout, new MyFragmentClickHandler(this, 7));

        // These three views may be absent from the layout, so each is looked up by id,
        // null-checked and skipped when missing instead of being read from the binding.
        View view=binding.getRoot().findViewById(R.id.must_collect_user_info_any);
        if(view!=null)ViewClickHelper.setOnClick(view, new MyFragmentClickHandler(this, 8));
        view=binding.getRoot().findViewById(R.id.must_third_party_info_any);
        if(view!=null)ViewClickHelper.setOnClick(view, new MyFragmentClickHandler(this, 9));

        view=binding.getRoot().findViewById(R.id.iv_back);
        if(view!=null)ViewClickHelper.setOnClick(view, new MyFragmentClickHandler(this, 0));
    }

    @Override
    public final void initData() {
        // Collection runs in the fragment's lifecycle scope and is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyFragmentStateCollector(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCurMailChangeEvent(AccountSelectedEvent accountSelectedEvent) {
        Intrinsics.checkNotNullParameter(accountSelectedEvent, "event");
    }

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout frameLayout = getBinding().mustAdFl;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mustAdFl");
        AdLoader.load(activity, frameLayout, AdPosition.TAB_PAGE, AdType.EMBEDDED, new ActionCallback(this, 10));
    }
}
