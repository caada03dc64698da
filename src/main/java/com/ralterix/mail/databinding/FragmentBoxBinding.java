/*
 * Exposes the box fragment's five views as non-null final fields: a back ImageView, a
 * RecyclerView, a search ShapeTextView, a SmartRefreshLayout and a title TextView. The constructor
 * takes them in that order, sorted by field name, and assigns each once; the 0 given to the base
 * class means no observable fields are tracked, so none can trigger a rebind.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 邮件夹
 */
public abstract class FragmentBoxBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    @NonNull
    public final RecyclerView mustRecyclerView;
    @NonNull
    public final ShapeTextView mustSearchAny;
    @NonNull
    public final SmartRefreshLayout mustSmartRefreshLayout;
    @NonNull
    public final TextView mustTitleTv;

    public FragmentBoxBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , RecyclerView mustRecyclerView
            , ShapeTextView mustSearchAny
            , SmartRefreshLayout mustSmartRefreshLayout
            , TextView mustTitleTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
        this.mustSmartRefreshLayout = mustSmartRefreshLayout;
        this.mustTitleTv = mustTitleTv;
    }
}
