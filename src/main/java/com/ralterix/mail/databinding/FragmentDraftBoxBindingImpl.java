/*
 * Binds a draft-list layout of eleven tagged views by collecting them into a twelve-slot array and
 * casting nine of them to the base class's parameters. The views include a SmartRefreshLayout, a
 * NestedScrollView, a RecyclerView, an empty view and a ShapeLinearLayout. After casting, the
 * constructor clears the root LinearLayout's tag, attaches itself to the root view and calls
 * invalidateAll. The binding carries no variables, so its only state is mDirtyFlags, which is read
 * and written under the instance lock.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 草稿箱
 */
public class FragmentDraftBoxBindingImpl extends FragmentDraftBoxBinding  {

    /**
     * Eleven ids fill slots 1 to 11, so mapBindings is given a length of 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.must_read_all_any, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.must_search_any, 5);
        sViewsWithIds.put(R.id.must_smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.must_nested_scroll_view, 7);
        sViewsWithIds.put(R.id.must_recycler_view, 8);
        sViewsWithIds.put(R.id.must_empty_view, 9);
        sViewsWithIds.put(R.id.ll_empty, 10);
        sViewsWithIds.put(R.id.btn_add, 11);
    }

    public FragmentDraftBoxBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentDraftBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 comes first because the first parameter receives the ShapeLinearLayout mapped
        // from btn_add. A mismatch between a slot's view type and its cast throws
        // ClassCastException at construction.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.ralterix.mail.views.MyMailEmptyView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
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
            // Clearing to 0 is what makes hasPendingBindings return false; the next invalidateAll
            // sets the bit again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
