/*
 * Binds a dialog layout rooted in a ConstraintLayout. Four tagged views are located into a
 * five-slot array, and the ShapeTextViews in slots 3 and 4 are passed to the base class.
 * Construction clears the root's tag, stores this binding on the root and then calls
 * invalidateAll. There are no variables or observed fields, so a rebind only resets mDirtyFlags.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

public class DialogLogoffConfirmBindingImpl extends DialogLogoffConfirmBinding  {

    /**
     * Title and content views take slots 1 and 2; the cancel and confirm views take slots 3 and 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_title_tv, 1);
        sViewsWithIds.put(R.id.must_content_tv, 2);
        sViewsWithIds.put(R.id.must_cancel_tv, 3);
        sViewsWithIds.put(R.id.must_confirm_tv, 4);
    }

    public DialogLogoffConfirmBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogLogoffConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only sets the flag back to 0.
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
        // No fields are observed, so a change never triggers a rebind.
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
