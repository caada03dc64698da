/*
 * Binds a layout holding three EditTexts, two TextViews and a ShapeTextView by finding them
 * through a static id-to-slot table and handing them, cast, to the base class. The public
 * constructor builds the slot array, and the private one casts the views, registers the binding on
 * the root and marks it dirty. With no variables or expressions, executeBindings only clears the
 * flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 写信
 */
public class ActivityWriteBindingImpl extends ActivityWriteBinding  {

    /**
     * Slot 0 is the root, so the highest slot, 6, needs an array of 7, the length given to
     * mapBindings below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_send_any, 2);
        sViewsWithIds.put(R.id.must_receive_et, 3);
        sViewsWithIds.put(R.id.must_title_et, 4);
        sViewsWithIds.put(R.id.must_content_et, 5);
        sViewsWithIds.put(R.id.must_save_any, 6);
    }

    public ActivityWriteBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. A layout view of another
        // type makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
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
        // Nothing is stored; true comes back for every id and value, including null.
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
