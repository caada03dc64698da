/*
 * Binds the search history tag's keyword text view. It also offers an inflate helper that builds
 * the binding from item_search_history.
 */
package com.ralterix.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csxa.mailbox.R;

/**
 * 搜索历史标签
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    /** 关键词 */
    @NonNull
    public final TextView mustTitleTv;

    public ItemSearchHistoryBinding(Object _bindingComponent, View _root
            , TextView mustTitleTv) {
        // 0 observable local fields: this binding tracks no data objects.
        super(_bindingComponent, _root, 0);
        this.mustTitleTv = mustTitleTv;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag pass straight through. A non-null parent supplies
        // LayoutParams for the root, and attachToRoot true also adds the root to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_history, root, attachToRoot);
    }
}
