/*
 * Holds final references to the mailbox home screen's views, set once through the constructor by a
 * subclass. The base class observes no data fields. The comments on fields record what each view
 * stands for, and this class itself attaches no behavior to them.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * 邮箱主页
 */
public abstract class FragmentWhctjyMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final ShapeTextView mustDeletedAny;
    @NonNull
    public final ShapeTextView mustDraftsAny;
    @NonNull
    public final TextView mustMailAccountTv;
    /** 无邮箱时的添加标记 */
    @NonNull
    public final ImageView mustMailAdIv;
    /** 当前邮箱，点击管理邮箱 */
    @NonNull
    public final ShapeLinearLayout mustMailAny;
    @NonNull
    public final ImageView mustMailIconIv;
    /** 有邮箱时的切换标记 */
    @NonNull
    public final ImageView mustMailSwitchAny;
    /** 我的 */
    @NonNull
    public final ImageView mustSetAny;
    /** 设置或登录 */
    @NonNull
    public final ShapeLinearLayout mustUserAny;
    @NonNull
    public final ShapeTextView mustWriteAny;
    /** 授权码帮助列表 */
    @NonNull
    public final RecyclerView rvHelp;

    /**
     * Parameters match the field declaration order. Several share a type: three ShapeTextViews,
     * four ImageViews and two ShapeLinearLayouts. Passing two of one type in the wrong order would
     * still compile and bind the wrong view.
     */
    public FragmentWhctjyMainBinding(Object _bindingComponent, View _root
            , FrameLayout mustAdFl
            , ShapeTextView mustDeletedAny
            , ShapeTextView mustDraftsAny
            , TextView mustMailAccountTv
            , ImageView mustMailAdIv
            , ShapeLinearLayout mustMailAny
            , ImageView mustMailIconIv
            , ImageView mustMailSwitchAny
            , ImageView mustSetAny
            , ShapeLinearLayout mustUserAny
            , ShapeTextView mustWriteAny
            , RecyclerView rvHelp) {
        // 0 observable local fields, so no data object can trigger a rebind of this binding.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.mustDeletedAny = mustDeletedAny;
        this.mustDraftsAny = mustDraftsAny;
        this.mustMailAccountTv = mustMailAccountTv;
        this.mustMailAdIv = mustMailAdIv;
        this.mustMailAny = mustMailAny;
        this.mustMailIconIv = mustMailIconIv;
        this.mustMailSwitchAny = mustMailSwitchAny;
        this.mustSetAny = mustSetAny;
        this.mustUserAny = mustUserAny;
        this.mustWriteAny = mustWriteAny;
        this.rvHelp = rvHelp;
    }
}
