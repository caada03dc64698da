/*
 * Exposes the log-off confirm dialog's cancel and confirm ShapeTextViews as non-null final fields,
 * set once by the constructor in cancel-then-confirm order; the 0 given to the base class means no
 * observable fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 注销确认弹窗
 */
public abstract class DialogLogoffConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView mustCancelTv;
    @NonNull
    public final ShapeTextView mustConfirmTv;

    public DialogLogoffConfirmBinding(Object _bindingComponent, View _root
            , ShapeTextView mustCancelTv
            , ShapeTextView mustConfirmTv) {
        super(_bindingComponent, _root, 0);
        this.mustCancelTv = mustCancelTv;
        this.mustConfirmTv = mustConfirmTv;
    }
}
