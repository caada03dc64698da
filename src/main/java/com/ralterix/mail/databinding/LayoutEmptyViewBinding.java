/*
 * Looks up the empty-list hint's views by id after inflating layout_empty_view and keeps them as
 * final fields. It fails fast with a NullPointerException naming the id when the text view is
 * absent. It does no data binding and keeps no dirty state.
 */
package com.ralterix.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.csxa.mailbox.R;

/**
 * 空列表提示（layout_empty_view），view-binding style: views looked up by id.
 */
public final class LayoutEmptyViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /** 提示文字 */
    @NonNull
    public final TextView emptyText;

    /**
     * Private, so every instance comes from inflate after the text view lookup has succeeded.
     */
    private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates layout_empty_view and, when attachToParent is set, adds its root to parent. A
     * missing empty_text throws NullPointerException naming the id.
     */
    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the root get LayoutParams from parent without
        // being added yet. Adding then happens below only when asked.
        View rootView = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this addView call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
        if (emptyText == null) {
            // The resource name, rather than the numeric id, goes into the message so the failing
            // view is readable.
            String missingId = rootView.getResources().getResourceName(R.id.empty_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a LinearLayout, and any other root class throws
        // ClassCastException.
        return new LayoutEmptyViewBinding((LinearLayout) rootView, emptyText);
    }
}
