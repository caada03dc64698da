/*
 * Holds typed references to the authorisation-code help screen's back button and the RecyclerView
 * listing mailbox types. ActivityAddMailHelpBindingImpl supplies both from the inflated layout,
 * and they are set once in this constructor.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 获取授权码帮助
 */
public abstract class ActivityAddMailHelpBinding extends ViewDataBinding {
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** 邮箱类型列表 (must_recycler_view) */
    @NonNull
    public final RecyclerView mustRecyclerView;

    public ActivityAddMailHelpBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , RecyclerView mustRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustRecyclerView = mustRecyclerView;
    }
}
