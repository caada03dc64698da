/*
 * Gives the manual add-mail screen typed access to ten views: the account and password inputs, the
 * IMAP and SMTP host and port inputs, an SSL toggle image for each protocol, the add button and
 * the back button. The subclass resolves the views and hands them to the constructor, which stores
 * each in a final field. The base binding is told there are no observable fields.
 */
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
    public final EditText mustAccountEt;
    /** 添加 (must_add_any) */
    @NonNull
    public final ShapeTextView mustAddAny;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** SMTP 使用 SSL，选中即开启 (must_smtp_ssl_iv) */
    @NonNull
    public final ImageView mustSmtpSslIv;
    /** IMAP 服务器 (must_imap_host_et) */
    @NonNull
    public final EditText mustImapHostEt;
    /** IMAP 端口 (must_imap_port_et) */
    @NonNull
    public final EditText mustImapPortEt;
    /** 密码或授权码 (must_password_et) */
    @NonNull
    public final EditText mustPasswordEt;
    /** IMAP 使用 SSL，选中即开启 (must_imap_ssl_iv) */
    @NonNull
    public final ImageView mustImapSslIv;
    /** SMTP 服务器 (must_smtp_host_et) */
    @NonNull
    public final EditText mustSmtpHostEt;
    /** SMTP 端口 (must_smtp_port_et) */
    @NonNull
    public final EditText mustSmtpPortEt;

    /**
     * Parameters are positional in field order, so callers must pass the views in exactly this
     * sequence. Six arguments are EditText and three are ImageView, so swapping two of the same
     * type, such as the IMAP and SMTP ports, compiles but points the fields at the wrong inputs.
     */
    public ActivityHandMovementAddMailBinding(Object _bindingComponent, View _root
            , EditText mustAccountEt
            , ShapeTextView mustAddAny
            , ImageView mustBackAny
            , ImageView mustSmtpSslIv
            , EditText mustImapHostEt
            , EditText mustImapPortEt
            , EditText mustPasswordEt
            , ImageView mustImapSslIv
            , EditText mustSmtpHostEt
            , EditText mustSmtpPortEt) {
        super(_bindingComponent, _root, 0);
        this.mustAccountEt = mustAccountEt;
        this.mustAddAny = mustAddAny;
        this.mustBackAny = mustBackAny;
        this.mustSmtpSslIv = mustSmtpSslIv;
        this.mustImapHostEt = mustImapHostEt;
        this.mustImapPortEt = mustImapPortEt;
        this.mustPasswordEt = mustPasswordEt;
        this.mustImapSslIv = mustImapSslIv;
        this.mustSmtpHostEt = mustSmtpHostEt;
        this.mustSmtpPortEt = mustSmtpPortEt;
    }
}
