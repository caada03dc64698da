/*
 * Exposes the teenage mode screen's back ImageView, notice TextView and open ShapeTextView as
 * non-null final fields, set once by the constructor in the parameter order back, notice, open;
 * the 0 given to the base class means no observable fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 青少年模式
 */
public abstract class ActivityTeenageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    @NonNull
    public final TextView mustNoticeTv;
    @NonNull
    public final ShapeTextView mustOpenAny;

    public ActivityTeenageBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , TextView mustNoticeTv
            , ShapeTextView mustOpenAny) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustNoticeTv = mustNoticeTv;
        this.mustOpenAny = mustOpenAny;
    }
}
