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
    public final EditText a;
    /** 添加 (must_add_any) */
    @NonNull
    public final ShapeTextView b;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView c;
    /** 如何获取授权码 (must_get_password_any) */
    @NonNull
    public final TextView d;
    /** 手动添加 (must_hand_movement_any) */
    @NonNull
    public final TextView e;
    /** 授权码 (must_password_et) */
    @NonNull
    public final EditText f;

    public ActivityAddMailBinding(Object _bindingComponent, View _root
            , EditText a
            , ShapeTextView b
            , ImageView c
            , TextView d
            , TextView e
            , EditText f) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
