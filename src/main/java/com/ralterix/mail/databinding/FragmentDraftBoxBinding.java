/*
 * Exposes the draft box fragment's nine views as non-null final fields assigned once by the
 * constructor, among them a RecyclerView, a NestedScrollView, a SmartRefreshLayout and a
 * MyMailEmptyView; the 0 given to the base class means no observable fields are tracked, so no
 * field change can trigger a rebind.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 草稿箱
 */
public abstract class FragmentDraftBoxBinding extends ViewDataBinding {
    @NonNull
    public final ShapeLinearLayout btnAdd;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayoutCompat llEmpty;
    @NonNull
    public final MyMailEmptyView mustEmptyView;
    @NonNull
    public final TextView mustReadAllAny;
    @NonNull
    public final RecyclerView mustRecyclerView;
    @NonNull
    public final ShapeTextView mustSearchAny;
    /** must_nested_scroll_view */
    @NonNull
    public final NestedScrollView nestedScrollView;
    /** must_smart_refresh_layout */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter order does not follow field names: nestedScrollView comes between
     * mustEmptyView and mustReadAllAny, where its id must_nested_scroll_view would sort, and
     * refreshLayout, whose id is must_smart_refresh_layout, comes last after mustSearchAny, so
     * callers must match each argument to its position, not its field name.
     */
    public FragmentDraftBoxBinding(Object _bindingComponent, View _root
            , ShapeLinearLayout btnAdd
            , LinearLayout llContent
            , LinearLayoutCompat llEmpty
            , MyMailEmptyView mustEmptyView
            , NestedScrollView nestedScrollView
            , TextView mustReadAllAny
            , RecyclerView mustRecyclerView
            , ShapeTextView mustSearchAny
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.btnAdd = btnAdd;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.mustEmptyView = mustEmptyView;
        this.nestedScrollView = nestedScrollView;
        this.mustReadAllAny = mustReadAllAny;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
        this.refreshLayout = refreshLayout;
    }
}
