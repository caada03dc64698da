/*
 * Keeps final references to the personal center screen's views, set once by a subclass
 * constructor. The base class is told to observe no data fields. This class attaches no listeners
 * and sets no content; it only exposes the views for other code to fill and wire.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 个人中心
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    /** 头像 (iv_avatar) */
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView mustAboutAny;
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final TextView mustContactAny;
    @NonNull
    public final TextView mustFeedbackAny;
    /** 头部，点击登录 */
    @NonNull
    public final FrameLayout mustLoginAny;
    @NonNull
    public final TextView mustPolicyAny;
    @NonNull
    public final TextView mustServiceAny;
    @NonNull
    public final TextView mustSettingAny;
    /** 昵称或手机号 (tv_name) */
    @NonNull
    public final TextView nameView;

    /**
     * Parameters follow the field declaration order. Seven of them are TextViews, so two swapped
     * arguments would still compile and bind the wrong row's view to a field.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root
            , ImageView avatarView
            , TextView mustAboutAny
            , FrameLayout mustAdFl
            , TextView mustContactAny
            , TextView mustFeedbackAny
            , FrameLayout mustLoginAny
            , TextView mustPolicyAny
            , TextView mustServiceAny
            , TextView mustSettingAny
            , TextView nameView) {
        // With 0 observable local fields, the subclass's onFieldChange never has a field to react
        // to.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.mustAboutAny = mustAboutAny;
        this.mustAdFl = mustAdFl;
        this.mustContactAny = mustContactAny;
        this.mustFeedbackAny = mustFeedbackAny;
        this.mustLoginAny = mustLoginAny;
        this.mustPolicyAny = mustPolicyAny;
        this.mustServiceAny = mustServiceAny;
        this.mustSettingAny = mustSettingAny;
        this.nameView = nameView;
    }
}
