/*
 * Holds final references to the compose screen's views, set once by a subclass constructor, with
 * no observable data fields. Both the compose content container and the empty-mailbox container
 * are held here. This class does not toggle between them; calling code decides which one is shown.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * 写信
 */
public abstract class FragmentWriteBinding extends ViewDataBinding {
    /** 正文 */
    @NonNull
    public final EditText contentEdit;
    /** 收件人 */
    @NonNull
    public final EditText etRecipient;
    /** 主题 */
    @NonNull
    public final EditText etSubject;
    @NonNull
    public final LinearLayout llContent;
    /** 无邮箱时显示 */
    @NonNull
    public final LinearLayout llEmpty;
    /** 添加邮箱 */
    @NonNull
    public final ShapeLinearLayout mustAddAny;
    /** 清空 */
    @NonNull
    public final TextView mustBackAny;
    /** 存草稿 */
    @NonNull
    public final TextView mustSaveAny;
    @NonNull
    public final ShapeLinearLayout mustSendAny;
    /** 发件人 */
    @NonNull
    public final TextView tvSender;

    /**
     * Parameters follow the field declaration order. The three EditTexts sit next to each other,
     * so swapping recipient and subject would compile and make each field point at the other's
     * input.
     */
    public FragmentWriteBinding(Object _bindingComponent, View _root
            , EditText contentEdit
            , EditText etRecipient
            , EditText etSubject
            , LinearLayout llContent
            , LinearLayout llEmpty
            , ShapeLinearLayout mustAddAny
            , TextView mustBackAny
            , TextView mustSaveAny
            , ShapeLinearLayout mustSendAny
            , TextView tvSender) {
        // 0 observable local fields: every view change comes from code setting it directly.
        super(_bindingComponent, _root, 0);
        this.contentEdit = contentEdit;
        this.etRecipient = etRecipient;
        this.etSubject = etSubject;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.mustAddAny = mustAddAny;
        this.mustBackAny = mustBackAny;
        this.mustSaveAny = mustSaveAny;
        this.mustSendAny = mustSendAny;
        this.tvSender = tvSender;
    }
}
