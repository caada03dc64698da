/*
 * Exposes the lock screen's forget TextView and unlock ShapeTextView as non-null final fields; the
 * constructor takes the TextView first, so an implementing subclass must pass them in that order,
 * and the 0 given to the base class means no observable fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 青少年模式锁屏
 */
public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView mustForgetTv;
    @NonNull
    public final ShapeTextView mustUnlockAny;

    public ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root
            , TextView mustForgetTv
            , ShapeTextView mustUnlockAny) {
        super(_bindingComponent, _root, 0);
        this.mustForgetTv = mustForgetTv;
        this.mustUnlockAny = mustUnlockAny;
    }
}
