/*
 * Backs the teenage mode password layout: the static map gives five view ids slots 1 to 5, the
 * public constructor has mapBindings fill a six-slot array from the root, and the private
 * constructor reorders those slots into the base class's parameters, casts the root to
 * LinearLayout, clears its tag and attaches this binding. mDirtyFlags, guarded by the object lock,
 * ends construction at 1, and only executeBindings clears it, since no variables or observable
 * fields are bound.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 青少年模式密码
 */
public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding  {

    /**
     * Slot 0 is the root; the 5 ids below take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_password_et, 3);
        sViewsWithIds.put(R.id.must_confirm_any, 4);
        sViewsWithIds.put(R.id.must_forget_tv, 5);
    }

    public ActivityTeenagePasswordBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 6 slots: the root plus 5 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityTeenagePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is back, confirm, forget, password, title, so the slots go 1, 4, 5, 3, 2;
        // for example, mustConfirmAny gets bindings[4] because must_confirm_any was put at 4 in
        // the map.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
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
