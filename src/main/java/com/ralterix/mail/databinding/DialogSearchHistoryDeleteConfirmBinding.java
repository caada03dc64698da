/*
 * Exposes the search history delete confirm dialog's cancel and confirm ShapeTextViews as non-null
 * final fields and adds an inflate helper that goes through DataBindingUtil; the 0 given to the
 * base class means no observable fields are tracked.
 */
package com.ralterix.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;

/**
 * 删除搜索历史确认弹窗
 */
public abstract class DialogSearchHistoryDeleteConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView mustCancelTv;
    @NonNull
    public final ShapeTextView mustConfirmTv;

    public DialogSearchHistoryDeleteConfirmBinding(Object _bindingComponent, View _root
            , ShapeTextView mustCancelTv
            , ShapeTextView mustConfirmTv) {
        super(_bindingComponent, _root, 0);
        this.mustCancelTv = mustCancelTv;
        this.mustConfirmTv = mustConfirmTv;
    }

    /**
     * Inflates the layout without a parent; the caller attaches the root.
     */
    @NonNull
    public static DialogSearchHistoryDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil picks the binding class from the layout id; the generic return is
        // inferred as this type, with no check in this method.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_search_history_delete_confirm, null, false);
    }
}
