/*
 * Binds the bottom tab item's icon and title views. It also offers an inflate helper that builds
 * the binding from item_main_tab without a parent.
 */
package com.ralterix.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csxa.mailbox.R;

/**
 * 底部标签
 */
public abstract class ItemMainTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustIconIv;
    @NonNull
    public final TextView mustTitleTv;

    public ItemMainTabBinding(Object _bindingComponent, View _root
            , ImageView mustIconIv
            , TextView mustTitleTv) {
        // 0 observable local fields, so only code setting the icon and title changes them.
        super(_bindingComponent, _root, 0);
        this.mustIconIv = mustIconIv;
        this.mustTitleTv = mustTitleTv;
    }

    /**
     * Inflates the layout without a parent; the caller attaches the root.
     */
    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater creates no LayoutParams from the root's layout_
        // attributes, so the caller must supply them when adding the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_main_tab, null, false);
    }
}
