/*
 * Entry screen for adding a mail account. Taps on back, add, get-password and manual-entry are
 * each passed to a listener built with this activity, or with the binding and this activity for
 * the add button. The screen opts into the event bus and closes itself when a MailListChangeEvent
 * reports an account was added. It also returns true for the immersion bar.
 */
package com.ralterix.mail.ui.add;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityAddMailBinding;
import com.ralterix.mail.ui.BaseActivity;

import launcher.ActivityLauncher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

import events.MailListChangeEvent;

import common.ViewClickHelper;

import initializer.ViewModelInitializer;

import addmail.AddMailClickListener;
import addmail.IndexedClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AddMailActivity extends BaseActivity<ActivityAddMailBinding> {

    /**
     * Built on first getValue by ViewModelInitializer index 1. NONE mode does no locking, so it
     * should only be read from one thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 1));

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can show a toast and finish. Events
     * with added false, which are removals, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        if (event.added) {
            ToastUtils.showToast(this, "添加成功！");
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_mail;
    }

    @Override
    public final void initView() {
        ActivityAddMailBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new AddMailClickListener(this, 0));
        ShapeTextView mustAddAny = binding.mustAddAny;
        Intrinsics.checkNotNullExpressionValue(mustAddAny, "mustAddAny");
        // The add button gets the binding as well as the activity. IndexedClickListener is also
        // used with index 1 on the manual-entry screen and index 2 on the feedback screen.
        ViewClickHelper.setOnClick(mustAddAny, new IndexedClickListener(0, binding, this));

        TextView mustGetPasswordAny = binding.mustGetPasswordAny;
        Intrinsics.checkNotNullExpressionValue(mustGetPasswordAny, "mustGetPasswordAny");
        // Get-password and manual-entry share AddMailClickListener with the back button and differ
        // only by index, 2 and 3 against 0.
        ViewClickHelper.setOnClick(mustGetPasswordAny, new AddMailClickListener(this, 2));
        TextView mustHandMovementAny = binding.mustHandMovementAny;
        Intrinsics.checkNotNullExpressionValue(mustHandMovementAny, "mustHandMovementAny");
        ViewClickHelper.setOnClick(mustHandMovementAny, new AddMailClickListener(this, 3));


    }

    @Override
    public final boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Returns true so this screen opts into the event bus. onMailListChangeEvent is only called
     * while the screen is subscribed.
     */
    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData() {

    }
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(10, 0);

}
