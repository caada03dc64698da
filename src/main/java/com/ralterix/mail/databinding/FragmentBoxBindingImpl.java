/*
 * Binds a list-screen layout whose five tagged views are located by mapBindings into a six-slot
 * array and cast in base-constructor order: an ImageView, a TextView, a ShapeTextView, a
 * SmartRefreshLayout and a RecyclerView. The root LinearLayout's tag is cleared, the binding is
 * attached to the root, and invalidateAll requests the first rebind. Because nothing is bound,
 * that rebind only zeroes mDirtyFlags.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

public class FragmentBoxBindingImpl extends FragmentBoxBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, must_smart_refresh_layout maps to slot 4 and reaches the base class as
        // bindings[4] cast to SmartRefreshLayout.
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_search_any, 3);
        sViewsWithIds.put(R.id.must_smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.must_recycler_view, 5);
    }

    public FragmentBoxBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 5 is passed second, ahead of slots 3, 4 and 2. Reordering
        // these casts would hand views to the wrong base fields or throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
