/*
 * Gives the search screen typed access to eight views: its input, search button and back button, a
 * history section with its tag flow and delete control, and a result section with its
 * RecyclerView. The subclass resolves the views and passes them to the constructor, which stores
 * each in a final field and registers no observable fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Tag flow layout, filled by the subclass from slot 6.
     */
    @NonNull
    public final TagFlowLayout historyTagLayout;
    @NonNull
    public final ImageView mustBackAny;
    /**
     * TextView, filled by the subclass from slot 5.
     */
    @NonNull
    public final TextView mustDeleteHistoryAny;
    /** 搜索历史 */
    @NonNull
    public final LinearLayout mustHistoryAny;
    /** 搜索结果 */
    @NonNull
    public final FrameLayout mustResultAny;
    @NonNull
    public final ShapeTextView mustSearchAny;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Parameters are positional in field order, so historyTagLayout comes first even though the
     * subclass reads it from slot 6.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root
            , TagFlowLayout historyTagLayout
            , ImageView mustBackAny
            , TextView mustDeleteHistoryAny
            , LinearLayout mustHistoryAny
            , FrameLayout mustResultAny
            , ShapeTextView mustSearchAny
            , EditText searchEditText
            , RecyclerView searchRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.historyTagLayout = historyTagLayout;
        this.mustBackAny = mustBackAny;
        this.mustDeleteHistoryAny = mustDeleteHistoryAny;
        this.mustHistoryAny = mustHistoryAny;
        this.mustResultAny = mustResultAny;
        this.mustSearchAny = mustSearchAny;
        this.searchEditText = searchEditText;
        this.searchRecyclerView = searchRecyclerView;
    }
}
