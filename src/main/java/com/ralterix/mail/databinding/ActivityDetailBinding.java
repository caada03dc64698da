/*
 * Holds typed references to the mail-detail screen's views: the back, restore and delete controls
 * and the text views for subject, sender, recipient, time and body. ActivityDetailBindingImpl
 * finds them in the inflated layout and passes them to this constructor, which stores each in a
 * final field.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 邮件详情
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    /** 正文 */
    @NonNull
    public final TextView mustContentTv;
    @NonNull
    public final TextView mustDeleteAny;
    /** 恢复邮件，回收站中显示 */
    @NonNull
    public final TextView mustMoreAny;
    /** 发件人 */
    @NonNull
    public final TextView mustNameTv;
    /** 收件人 */
    @NonNull
    public final TextView mustReceiveTv;
    /** 时间 */
    @NonNull
    public final TextView mustTimeTv;
    /** 主题 */
    @NonNull
    public final TextView mustTitleTv;

    public ActivityDetailBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , TextView mustContentTv
            , TextView mustDeleteAny
            , TextView mustMoreAny
            , TextView mustNameTv
            , TextView mustReceiveTv
            , TextView mustTimeTv
            , TextView mustTitleTv) {
        // The 0 means no observable fields are tracked. All eight fields are final view
        // references, so the screen code fills the text views itself.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustContentTv = mustContentTv;
        this.mustDeleteAny = mustDeleteAny;
        this.mustMoreAny = mustMoreAny;
        this.mustNameTv = mustNameTv;
        this.mustReceiveTv = mustReceiveTv;
        this.mustTimeTv = mustTimeTv;
        this.mustTitleTv = mustTitleTv;
    }
}
