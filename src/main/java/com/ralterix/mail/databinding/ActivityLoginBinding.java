/*
 * Gives the login screen typed access to eight views: the phone and code inputs, the send-code and
 * login controls, a second login entry, the agreement checkbox, its link text and the back button.
 * The subclass resolves the views and passes them in. Each is stored in a final field that never
 * changes, and no observable fields are registered.
 */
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
    public final ImageView mustBackAny;
    /** 同意用户协议和隐私政策 (must_wx_cb) */
    @NonNull
    public final CheckBox mustWxCb;
    /** 验证码 (must_code_et) */
    @NonNull
    public final EditText mustCodeEt;
    /** 登录 (must_login_any) */
    @NonNull
    public final ShapeTextView mustLoginAny;
    /** 微信登录 (must_login_wx_any) */
    @NonNull
    public final TextView mustLoginWxAny;
    /** 手机号 (must_phone_et) */
    @NonNull
    public final EditText mustPhoneEt;
    /** 协议链接 (must_privacy_tv) */
    @NonNull
    public final TextView mustPrivacyTv;
    /** 获取验证码 (must_send_code_tv) */
    @NonNull
    public final TextView mustSendCodeTv;

    /**
     * Arguments are taken positionally in field order. mustPhoneEt and mustCodeEt are both
     * EditText, and three arguments are TextView, so swapping any same-typed pair compiles but
     * binds the wrong views.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , CheckBox mustWxCb
            , EditText mustCodeEt
            , ShapeTextView mustLoginAny
            , TextView mustLoginWxAny
            , EditText mustPhoneEt
            , TextView mustPrivacyTv
            , TextView mustSendCodeTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustWxCb = mustWxCb;
        this.mustCodeEt = mustCodeEt;
        this.mustLoginAny = mustLoginAny;
        this.mustLoginWxAny = mustLoginWxAny;
        this.mustPhoneEt = mustPhoneEt;
        this.mustPrivacyTv = mustPrivacyTv;
        this.mustSendCodeTv = mustSendCodeTv;
    }
}
