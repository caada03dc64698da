package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 登录
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView a;
    /** 同意用户协议和隐私政策 (must_wx_cb) */
    @NonNull
    public final CheckBox b;
    /** 验证码 (must_code_et) */
    @NonNull
    public final EditText c;
    /** 登录 (must_login_any) */
    @NonNull
    public final ShapeTextView d;
    /** 微信登录 (must_login_wx_any) */
    @NonNull
    public final TextView e;
    /** 手机号 (must_phone_et) */
    @NonNull
    public final EditText f;
    /** 协议链接 (must_privacy_tv) */
    @NonNull
    public final TextView g;
    /** 获取验证码 (must_send_code_tv) */
    @NonNull
    public final TextView h;

    public ActivityLoginBinding(Object _bindingComponent, View _root
            , ImageView a
            , CheckBox b
            , EditText c
            , ShapeTextView d
            , TextView e
            , EditText f
            , TextView g
            , TextView h) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
