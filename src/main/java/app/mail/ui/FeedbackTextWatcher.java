/*
 * Keeps the feedback screen's submit control and character counter in step with the text. After
 * each edit, afterTextChanged enables or dims the submit view and writes the text length against a
 * 500 limit. The activity and binding come from the constructor, and the other two TextWatcher
 * callbacks do nothing.
 */
package app.mail.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityFeedbackBinding;
import com.ralterix.mail.ui.basic.FeedbackActivity;

/**
 * 反馈输入监听
 */
public final class FeedbackTextWatcher implements TextWatcher {

    public final FeedbackActivity feedbackActivity;

    public final ActivityFeedbackBinding binding;

    public FeedbackTextWatcher(FeedbackActivity activity, ActivityFeedbackBinding viewBinding) {
        this.binding = viewBinding;
        this.feedbackActivity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            // Any non-empty text enables submit at full opacity; empty text disables it and drops
            // its alpha to 0.2.
            boolean isEnable = s.toString().length() > 0;
            binding.mustSubmitAny.setEnabled(isEnable);
            View submitView = binding.mustSubmitAny;
            if (isEnable) {
                submitView.setAlpha(1.0f);
            } else {
                submitView.setAlpha(0.2f);
            }
        }
        TextView textView = (TextView) feedbackActivity.findViewById(R.id.tv_count);
        if (textView != null) textView.setText(String.valueOf(s).length() + "/500");
    }

}
