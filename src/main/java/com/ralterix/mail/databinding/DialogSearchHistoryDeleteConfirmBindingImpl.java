/*
 * Binds a confirmation dialog with the same four view ids and the same slot numbers as
 * DialogLogoffConfirmBindingImpl. mapBindings fills five slots from the root ConstraintLayout, and
 * the ShapeTextViews in slots 3 and 4 go to the base class. The constructor ends by registering
 * the root tag and calling invalidateAll. After that, hasPendingBindings reports true until
 * executeBindings clears the flag.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

public class DialogSearchHistoryDeleteConfirmBindingImpl extends DialogSearchHistoryDeleteConfirmBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_title_tv, 1);
        sViewsWithIds.put(R.id.must_content_tv, 2);
        sViewsWithIds.put(R.id.must_cancel_tv, 3);
        sViewsWithIds.put(R.id.must_confirm_tv, 4);
    }

    public DialogSearchHistoryDeleteConfirmBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Array length 5 covers the root in slot 0 and the four ids mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogSearchHistoryDeleteConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with the single bit 0x1 and schedules the first
        // rebind.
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
            // Any id is reported as set, including with a null value, and nothing is stored.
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
