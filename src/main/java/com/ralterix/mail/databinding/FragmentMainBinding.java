/*
 * Stores final references to the three views of the mailbox list screen. A subclass constructor
 * passes them in once, and this class keeps them as given.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我的邮箱
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mustAdFl;
    /** must_recycler_view */
    @NonNull
    public final RecyclerView recyclerView;
    /** must_smart_refresh_layout */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentMainBinding(Object _bindingComponent, View _root
            , FrameLayout mustAdFl
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        // Zero observable local fields means this binding tracks no data objects. Its views change
        // only when code sets them directly.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
