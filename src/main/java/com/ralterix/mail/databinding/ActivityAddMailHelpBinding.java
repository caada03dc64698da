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
    public final ImageView a;
    /** 邮箱类型列表 (must_recycler_view) */
    @NonNull
    public final RecyclerView b;

    public ActivityAddMailHelpBinding(Object _bindingComponent, View _root
            , ImageView a
            , RecyclerView b) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
    }
}
