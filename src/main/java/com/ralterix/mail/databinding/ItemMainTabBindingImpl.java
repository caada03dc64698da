/*
 * Builds ItemMainTabBinding from an inflated tab item. The two ids map to slots 1 and 2,
 * mapBindings collects the views, and the private constructor casts them into the icon and title
 * fields. The binding then tags the root and requests a rebind, which only clears the dirty flag
 * because no variables are bound.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 底部标签
 */
public class ItemMainTabBindingImpl extends ItemMainTabBinding  {

    /**
     * Slot 0 is the root; the 2 ids below take slots 1 to 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // must_icon_iv gets slot 1 and must_title_tv slot 2. The constructor reads these two
        // indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_icon_iv, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
    }

    public ItemMainTabBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 slots: the root plus 2 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    /**
     * The root in slot 0 must be a LinearLayout or the cast below throws. A missing icon or title
     * id leaves its slot null.
     */
    private ItemMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding for a tab view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the binding as pending until executeBindings clears it.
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
            // A rebind has nothing to apply, so it only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
