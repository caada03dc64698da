package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 手动添加邮箱
 */
public abstract class ActivityHandMovementAddMailBinding extends ViewDataBinding {
    /** 邮箱地址 (must_account_et) */
    @NonNull
    public final EditText a;
    /** 添加 (must_add_any) */
    @NonNull
    public final ShapeTextView b;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView c;
    /** SMTP 使用 SSL，选中即开启 (must_smtp_ssl_iv) */
    @NonNull
    public final ImageView d;
    /** IMAP 服务器 (must_imap_host_et) */
    @NonNull
    public final EditText e;
    /** IMAP 端口 (must_imap_port_et) */
    @NonNull
    public final EditText f;
    /** 密码或授权码 (must_password_et) */
    @NonNull
    public final EditText g;
    /** IMAP 使用 SSL，选中即开启 (must_imap_ssl_iv) */
    @NonNull
    public final ImageView h;
    /** SMTP 服务器 (must_smtp_host_et) */
    @NonNull
    public final EditText i;
    /** SMTP 端口 (must_smtp_port_et) */
    @NonNull
    public final EditText j;

    public ActivityHandMovementAddMailBinding(Object _bindingComponent, View _root
            , EditText a
            , ShapeTextView b
            , ImageView c
            , ImageView d
            , EditText e
            , EditText f
            , EditText g
            , ImageView h
            , EditText i
            , EditText j) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
