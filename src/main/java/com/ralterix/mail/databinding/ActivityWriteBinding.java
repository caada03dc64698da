package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 写信
 */
public abstract class ActivityWriteBinding extends ViewDataBinding {
    /** 正文 (must_content_et) */
    @NonNull
    public final EditText etContent;
    /** 收件人 (must_receive_et) */
    @NonNull
    public final EditText etRecipient;
    /** 主题 (must_title_et) */
    @NonNull
    public final EditText etSubject;
    @NonNull
    public final TextView mustBackAny;
    @NonNull
    public final ShapeTextView mustSaveAny;
    @NonNull
    public final TextView mustSendAny;

    public ActivityWriteBinding(Object _bindingComponent, View _root
            , TextView mustBackAny
            , EditText etContent
            , EditText etRecipient
            , ShapeTextView mustSaveAny
            , TextView mustSendAny
            , EditText etSubject) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.etContent = etContent;
        this.etRecipient = etRecipient;
        this.mustSaveAny = mustSaveAny;
        this.mustSendAny = mustSendAny;
        this.etSubject = etSubject;
    }
}
