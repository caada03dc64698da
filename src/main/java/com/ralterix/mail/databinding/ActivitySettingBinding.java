/*
 * Gives the settings screen typed access to its back button and its two account action buttons.
 * The constructor stores each view passed in and registers no observable fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 设置
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    /** 退出登录 */
    @NonNull
    public final ShapeTextView mustExitAny;
    /** 注销账号 */
    @NonNull
    public final ShapeTextView mustLogoutAny;

    /**
     * mustExitAny and mustLogoutAny share the ShapeTextView type, so swapping them compiles but
     * wires each field to the other button.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , ShapeTextView mustExitAny
            , ShapeTextView mustLogoutAny) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustExitAny = mustExitAny;
        this.mustLogoutAny = mustLogoutAny;
    }
}
