/*
 * Holds final, typed references to the mail center screen's views so fragment code can reach them
 * without findViewById. A subclass supplies every view once through the constructor, and this
 * class only stores them. The base ViewDataBinding is told there are no observable fields, so
 * nothing here reacts to data changes. The views change only when calling code sets them.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 邮件中心
 */
public abstract class FragmentMailCenterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final MyMailEmptyView mustEmptyView;
    @NonNull
    public final TextView mustReadAllAny;
    @NonNull
    public final LinearLayout mustReadAny;
    @NonNull
    public final RecyclerView mustRecyclerView;
    /** must_nested_scroll_view */
    @NonNull
    public final NestedScrollView mustScrollView;
    @NonNull
    public final ShapeTextView mustSearchAny;
    @NonNull
    public final RecyclerView mustTabRv;
    /** must_unread_size_tv */
    @NonNull
    public final TextView mustUnreadTv;
    @NonNull
    public final ShapeTextView mustWriteAny;
    /** must_smart_refresh_layout */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /** must_title_tv */
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations. The scroll view is third,
     * refreshLayout sits between mustSearchAny and mustTabRv, and titleText comes before
     * mustUnreadTv. Callers must follow this parameter order. Swapping two views of one type, such
     * as the two RecyclerViews or the two ShapeTextViews, still compiles but binds the wrong view.
     */
    public FragmentMailCenterBinding(Object _bindingComponent, View _root
            , FrameLayout mustAdFl
            , MyMailEmptyView mustEmptyView
            , NestedScrollView mustScrollView
            , TextView mustReadAllAny
            , LinearLayout mustReadAny
            , RecyclerView mustRecyclerView
            , ShapeTextView mustSearchAny
            , SmartRefreshLayout refreshLayout
            , RecyclerView mustTabRv
            , TextView titleText
            , TextView mustUnreadTv
            , ShapeTextView mustWriteAny) {
        // The 0 is the count of observable local fields, so the base class watches no data objects
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.mustEmptyView = mustEmptyView;
        this.mustScrollView = mustScrollView;
        this.mustReadAllAny = mustReadAllAny;
        this.mustReadAny = mustReadAny;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
        this.refreshLayout = refreshLayout;
        this.mustTabRv = mustTabRv;
        this.titleText = titleText;
        this.mustUnreadTv = mustUnreadTv;
        this.mustWriteAny = mustWriteAny;
    }
}
