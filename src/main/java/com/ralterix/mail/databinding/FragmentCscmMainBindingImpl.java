/*
 * Binds a layout with three ShapeLinearLayouts and a FrameLayout, located through a four-entry id
 * table into a five-slot array. The private constructor casts slots 1, 3, 4 and 2, in that order,
 * for the base class. It then clears the root LinearLayout's tag, attaches this binding to the
 * root and marks it dirty. Rebinding has no expressions to evaluate and only resets the dirty
 * flag.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

public class FragmentCscmMainBindingImpl extends FragmentCscmMainBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are explicit: btn2 is 3 because must_ad_fl is 2, and the casts below must
        // use these same numbers.
        sViewsWithIds.put(R.id.btn1, 1);
        sViewsWithIds.put(R.id.must_ad_fl, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
    }

    public FragmentCscmMainBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentCscmMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeLinearLayout) bindings[1]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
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
        // The flag is never zero from construction until executeBindings runs: the field starts
        // with every bit set, and invalidateAll then sets it to 0x1.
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
