/*
 * Holds typed references to the add-mailbox screen's views: the address and authorisation-code
 * fields, and the add, back, help and manual-setup controls. ActivityAddMailBindingImpl finds them
 * in the inflated layout and passes them to this constructor, which stores each in a final field.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 添加邮箱
 */
public abstract class ActivityAddMailBinding extends ViewDataBinding {
    /** 邮箱地址 (must_account_et) */
    @NonNull
    public final EditText mustAccountEt;
    /** 添加 (must_add_any) */
    @NonNull
    public final ShapeTextView mustAddAny;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** 如何获取授权码 (must_get_password_any) */
    @NonNull
    public final TextView mustGetPasswordAny;
    /** 手动添加 (must_hand_movement_any) */
    @NonNull
    public final TextView mustHandMovementAny;
    /** 授权码 (must_password_et) */
    @NonNull
    public final EditText mustPasswordEt;

    public ActivityAddMailBinding(Object _bindingComponent, View _root
            , EditText mustAccountEt
            , ShapeTextView mustAddAny
            , ImageView mustBackAny
            , TextView mustGetPasswordAny
            , TextView mustHandMovementAny
            , EditText mustPasswordEt) {
        // The 0 tells ViewDataBinding how many observable fields to track. With none, the fields
        // below are plain view references, set once and never replaced.
        super(_bindingComponent, _root, 0);
        this.mustAccountEt = mustAccountEt;
        this.mustAddAny = mustAddAny;
        this.mustBackAny = mustBackAny;
        this.mustGetPasswordAny = mustGetPasswordAny;
        this.mustHandMovementAny = mustHandMovementAny;
        this.mustPasswordEt = mustPasswordEt;
    }
}
