/*
 * Feedback form. Back and the "get" button go to FeedbackCloseListener with indices 0 and 1. Every
 * edit of the content field goes to FeedbackTextWatcher, which receives both the activity and the
 * binding. Submit goes to IndexedClickListener with index 2. Everything is wired in initView, and
 * initData does nothing.
 */
package com.ralterix.mail.ui.basic;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityFeedbackBinding;
import com.ralterix.mail.ui.BaseActivity;

import launcher.ActivityLauncher;

import common.ViewClickHelper;

import addmail.IndexedClickListener;

import app.mail.ui.FeedbackCloseListener;
import app.mail.ui.FeedbackTextWatcher;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initView() {
        ActivityFeedbackBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new FeedbackCloseListener(this, 0));
        TextView mustContentEt = binding.mustContentEt;
        Intrinsics.checkNotNullExpressionValue(mustContentEt, "mustContentEt");
        // The watcher runs on every text change and gets the binding, not just the edited field.
        mustContentEt.addTextChangedListener(new FeedbackTextWatcher(this, binding));
        ShapeTextView mustSubmitAny = binding.mustSubmitAny;
        Intrinsics.checkNotNullExpressionValue(mustSubmitAny, "mustSubmitAny");
        // The arguments here are the activity then the binding, while the add-mail screens pass
        // the binding then the activity to the same class.
        ViewClickHelper.setOnClick(mustSubmitAny, new IndexedClickListener(2, this, binding));
        ShapeTextView mustGetAny = binding.mustGetAny;
        Intrinsics.checkNotNullExpressionValue(mustGetAny, "mustGetAny");
        // The second button shares FeedbackCloseListener with back and differs only by index 1.
        ViewClickHelper.setOnClick(mustGetAny, new FeedbackCloseListener(this, 1));
    }



    @Override
    public final void initData() {

    }
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(13, 0);

}
