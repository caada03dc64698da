/*
 * Exposes the main mailbox screen's three ShapeLinearLayout buttons btn1 to btn3 and the
 * FrameLayout mustAdFl as non-null final fields, assigned once by the constructor in that order;
 * the 0 given to the base class means no observable fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * 邮箱首页
 */
public abstract class FragmentCscmMainBinding extends ViewDataBinding {
    /** 收件箱 */
    @NonNull
    public final ShapeLinearLayout btn1;
    /** 已发送 */
    @NonNull
    public final ShapeLinearLayout btn2;
    /** 回收站 */
    @NonNull
    public final ShapeLinearLayout btn3;
    @NonNull
    public final FrameLayout mustAdFl;

    public FragmentCscmMainBinding(Object _bindingComponent, View _root
            , ShapeLinearLayout btn1
            , ShapeLinearLayout btn2
            , ShapeLinearLayout btn3
            , FrameLayout mustAdFl) {
        super(_bindingComponent, _root, 0);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.mustAdFl = mustAdFl;
    }
}
