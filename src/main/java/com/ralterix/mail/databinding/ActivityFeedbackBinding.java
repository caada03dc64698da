/*
 * Holds direct references to the four views of the feedback screen, so callers reach them without
 * looking them up by id. A subclass finds the views and passes them in, and this class stores each
 * one in a final field that never changes afterwards.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 意见反馈
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** 反馈内容 (must_content_et) */
    @NonNull
    public final EditText mustContentEt;
    /** 提交 (must_submit_any) */
    @NonNull
    public final ShapeTextView mustSubmitAny;
    /** 关闭 (must_get_any) */
    @NonNull
    public final ShapeTextView mustGetAny;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , EditText mustContentEt
            , ShapeTextView mustSubmitAny
            , ShapeTextView mustGetAny) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which is why the
        // subclass's onFieldChange has nothing to handle.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustContentEt = mustContentEt;
        this.mustSubmitAny = mustSubmitAny;
        this.mustGetAny = mustGetAny;
    }
}
