/*
 * Finds the add-mailbox screen's six views in an inflated layout and passes them to
 * ActivityAddMailBinding. With no binding variables, invalidateAll, hasPendingBindings and
 * executeBindings only move mDirtyFlags between 1 and 0 under the object's lock.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 添加邮箱
 */
public class ActivityAddMailBindingImpl extends ActivityAddMailBinding  {

    /**
     * Slot 0 is the root; the 6 ids below take slots 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fixes the slot for each id. For example, the view with must_password_et goes to
        // bindings[3] and becomes mustPasswordEt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_account_et, 2);
        sViewsWithIds.put(R.id.must_password_et, 3);
        sViewsWithIds.put(R.id.must_get_password_any, 4);
        sViewsWithIds.put(R.id.must_add_any, 5);
        sViewsWithIds.put(R.id.must_hand_movement_any, 6);
    }

    public ActivityAddMailBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 7 slots: the root plus 6 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, not slot order. The account field is
     * bindings[2] and the add button is bindings[5], so an index must match both the cast and the
     * parameter.
     */
    private ActivityAddMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by this point. This call leaves the flags
        // at 1 and asks for a rebind, and hasPendingBindings returns true until executeBindings
        // clears them to 0.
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
        // No observable field is registered, so there is no change to react to and false is always
        // returned.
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
