/*
 * Builds FragmentWriteBinding from an inflated tree. sViewsWithIds gives each id a slot,
 * mapBindings fills an 11-slot array, and the private constructor casts the slots into the fields.
 * The binding then stores itself on the root and requests a rebind. Because the layout binds no
 * variables, executeBindings only clears the dirty flag set by invalidateAll, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 写信
 */
public class FragmentWriteBindingImpl extends FragmentWriteBinding  {

    /**
     * Slot 0 is the root; the 10 ids below take slots 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order ids are put here, so et_recipient is slot 5 and et_subject is
        // slot 6. The constructor reads slot 7 first because contentEdit is its first parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_save_any, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_sender, 4);
        sViewsWithIds.put(R.id.et_recipient, 5);
        sViewsWithIds.put(R.id.et_subject, 6);
        sViewsWithIds.put(R.id.content_edit, 7);
        sViewsWithIds.put(R.id.must_send_any, 8);
        sViewsWithIds.put(R.id.ll_empty, 9);
        sViewsWithIds.put(R.id.must_add_any, 10);
    }

    public FragmentWriteBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus 10 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds. For example, bindings[1] is
     * must_back_any and becomes mustBackAny. A missing id leaves a null slot, and a view whose
     * class does not fit the cast throws ClassCastException.
     */
    private FragmentWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // After this call, DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
        // Runs once every field is set, marking the binding dirty and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it, so several invalidations before the
        // next frame collapse into one rebind.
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
            // Clearing under the lock keeps this write ordered with invalidateAll and
            // hasPendingBindings on other threads.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
