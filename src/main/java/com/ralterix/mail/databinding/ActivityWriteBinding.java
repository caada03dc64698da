/*
 * Exposes the write screen's views as non-null final fields: three EditTexts, plus a back
 * TextView, a save ShapeTextView and a send TextView. The constructor takes them sorted by field
 * name (back, content, receive, save, send, title) and assigns each once; the 0 given to the base
 * class means no observable fields are tracked, so no field change can trigger a rebind.
 */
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
    public final EditText mustContentEt;
    /** 收件人 (must_receive_et) */
    @NonNull
    public final EditText mustReceiveEt;
    /** 主题 (must_title_et) */
    @NonNull
    public final EditText mustTitleEt;
    @NonNull
    public final TextView mustBackAny;
    @NonNull
    public final ShapeTextView mustSaveAny;
    @NonNull
    public final TextView mustSendAny;

    public ActivityWriteBinding(Object _bindingComponent, View _root
            , TextView mustBackAny
            , EditText mustContentEt
            , EditText mustReceiveEt
            , ShapeTextView mustSaveAny
            , TextView mustSendAny
            , EditText mustTitleEt) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustContentEt = mustContentEt;
        this.mustReceiveEt = mustReceiveEt;
        this.mustSaveAny = mustSaveAny;
        this.mustSendAny = mustSendAny;
        this.mustTitleEt = mustTitleEt;
    }
}
