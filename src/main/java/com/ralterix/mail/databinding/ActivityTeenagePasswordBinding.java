/*
 * Exposes the teenage mode password screen's five views (back, confirm, forget, password field and
 * title) as non-null final fields assigned once by the constructor. The parameters come in that
 * order, which differs from the layout's slot order, so an implementing subclass has to map slots
 * to parameters by name rather than position; the 0 given to the base class means no observable
 * fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 青少年模式密码
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    @NonNull
    public final ShapeTextView mustConfirmAny;
    @NonNull
    public final TextView mustForgetTv;
    @NonNull
    public final EditText mustPasswordEt;
    @NonNull
    public final TextView mustTitleTv;

    public ActivityTeenagePasswordBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , ShapeTextView mustConfirmAny
            , TextView mustForgetTv
            , EditText mustPasswordEt
            , TextView mustTitleTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustConfirmAny = mustConfirmAny;
        this.mustForgetTv = mustForgetTv;
        this.mustPasswordEt = mustPasswordEt;
        this.mustTitleTv = mustTitleTv;
    }
}
