/*
 * About screen. It shows a version label ending in the channel name and wires the back button and
 * up to four legal links. It also loads an extra-info panel in a coroutine. Channel and project
 * config are resolved lazily through ViewModelInitializer indices 17 and 18, and getKoin supplies
 * the Koin container from GlobalContext. The extra-info load runs in the activity's
 * lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package com.ralterix.mail.ui.basic;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import org.koin.core.Koin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.csxa.mailbox.R;
import com.ralterix.android.extrainfo.ExtraInfoBinder;
import com.ralterix.android.extrainfo.ExtraInfoLayout;
import com.ralterix.android.extrainfo.ExtraInfoLoadTask;
import com.ralterix.mail.databinding.ActivityAboutBinding;
import com.ralterix.mail.ui.BaseActivity;

import org.koin.core.component.KoinComponent;

import initializer.ViewModelInitializer;

import launcher.ActivityLauncher;

import channel.AppChannelConfig;

import project.ProjectConfig;

import org.koin.core.context.GlobalContext;
import common.ViewClickHelper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.mail.ui.AboutClickListener;
import app.mail.ui.ExtraInfoLinkHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> implements KoinComponent {
    @Override
    public final Koin getKoin() {
        // Uses the application-wide Koin container held by GlobalContext, not a scoped one.
        return GlobalContext.INSTANCE.get();
    }

    /**
     * SYNCHRONIZED lets the first access from any thread create the value exactly once.
     */
    public final Lazy channelConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 17));
    public final Lazy projectConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 18));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initView() {

        ActivityAboutBinding binding = getBinding();

        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new AboutClickListener(this, 0));
        // The prefix is fixed text and only the channel part varies. A channel named "X" gives
        // "v1.0.2 V6 X".
        String labelAndVersion = "v1.0.2 V6 ".concat(((AppChannelConfig) channelConfig.getValue()).getChannelName());

        binding.mustVersionTv.setText(labelAndVersion);


        // These four links are looked up by id instead of through binding fields. findViewById
        // returns null when the id is absent, so each link is optional and simply not wired if
        // missing.
        View collectUserInfo = binding.getRoot().findViewById(R.id.must_collect_user_info_any);
        if (collectUserInfo != null) {
            // AboutClickListener indices 1 to 4 match the four links in lookup order. Index 0 is
            // the back button.
            ViewClickHelper.setOnClick(collectUserInfo, new AboutClickListener(this, 1));
        }
        View thirdPartyInfo = binding.getRoot().findViewById(R.id.must_third_party_info_any);
        if (thirdPartyInfo != null) {
            ViewClickHelper.setOnClick(thirdPartyInfo, new AboutClickListener(this, 2));
        }
        View serviceAgreement = binding.getRoot().findViewById(R.id.must_service_any);
        if (serviceAgreement != null) {
            ViewClickHelper.setOnClick(serviceAgreement, new AboutClickListener(this, 3));
        }
        View privacyPolicy = binding.getRoot().findViewById(R.id.must_policy_any);
        if (privacyPolicy != null) {
            ViewClickHelper.setOnClick(privacyPolicy, new AboutClickListener(this, 4));
        }
        ExtraInfoLayout extraInfoLayout = binding.extraInfoLayout;
        Intrinsics.checkNotNullExpressionValue(extraInfoLayout, "extraInfoLayout");
        // The binder wraps the layout and is handed to the load task, which fills the panel.
        ExtraInfoBinder extraInfoBinder = new ExtraInfoBinder(extraInfoLayout);
        // projectConfig is read twice here but its initializer runs only once.
        String projectId = ((ProjectConfig) projectConfig.getValue()).projectId;
        String appClient = ((ProjectConfig) projectConfig.getValue()).appClient;
        // The link handler holds this activity and is passed to the task along with the project id
        // and client.
        ExtraInfoLinkHandler linkHandler = new ExtraInfoLinkHandler(this);
        // CoroutineStart.DEFAULT schedules the task at once. lifecycleScope cancels it if the
        // activity is destroyed before it finishes.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ExtraInfoLoadTask(extraInfoBinder, linkHandler, projectId, appClient, null)
        );
    }

    @Override
    public final void initData() {

    }
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(12, 0);

}
