/*
 * Builds the search screen binding from an inflated root. The static table maps eight view ids to
 * slots 1 to 8, and mapBindings fills a nine-slot array with the root at slot 0. The private
 * constructor casts each slot into its base class field. There are no variables or observables:
 * invalidateAll sets the dirty flag to 0x1 during construction, and executeBindings clears it to
 * 0.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 搜索
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Slot 0 is the root; the 8 ids below take slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the indices cast in the private constructor, so the two must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.search_edit_text, 2);
        sViewsWithIds.put(R.id.must_search_any, 3);
        sViewsWithIds.put(R.id.must_history_any, 4);
        sViewsWithIds.put(R.id.must_delete_history_any, 5);
        sViewsWithIds.put(R.id.history_tag_layout, 6);
        sViewsWithIds.put(R.id.must_result_any, 7);
        sViewsWithIds.put(R.id.search_recycler_view, 8);
    }

    public ActivitySearchBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 slots: the root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: historyTagLayout is read from slot 6,
        // searchEditText from slot 2 and searchRecyclerView from slot 8. Slot 4 is cast to
        // LinearLayout and slot 7 to FrameLayout, so changing the container type of either section
        // in the layout makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
