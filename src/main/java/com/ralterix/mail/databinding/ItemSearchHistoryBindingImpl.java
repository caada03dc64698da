/*
 * Builds ItemSearchHistoryBinding from an inflated tag view. The one id maps to slot 1,
 * mapBindings collects it, and the private constructor casts it into the keyword field. The
 * binding then tags the root and requests a rebind, which only clears the dirty flag since no
 * variables are bound.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 搜索历史标签
 */
public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding  {

    /**
     * Slot 0 is the root; the 1 ids below take slots 1 to 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // must_title_tv is the only id, so the array needs just slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_title_tv, 1);
    }

    public ItemSearchHistoryBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 2 slots: the root plus 1 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    /**
     * Here the root in slot 0 is cast to FrameLayout, not LinearLayout as in the other item
     * binding. A root of another class would throw ClassCastException.
     */
    private ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and any nonzero value is pending.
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
            // No bound variables exist, so executing bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
