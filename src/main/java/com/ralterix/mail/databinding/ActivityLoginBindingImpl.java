/*
 * Builds the login binding from an inflated root. The static table maps eight view ids to slots 1
 * to 8, and mapBindings fills a nine-slot array whose slot 0 is the root. The private constructor
 * casts the slots into the base class fields. There are no variables or observables: invalidateAll
 * sets the dirty flag to 0x1 during construction, and executeBindings clears it to 0.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 登录
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Slot 0 is the root; the 8 ids below take slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are the indices the private constructor reads. Reordering one side
        // alone would hand fields the wrong views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_phone_et, 2);
        sViewsWithIds.put(R.id.must_code_et, 3);
        sViewsWithIds.put(R.id.must_send_code_tv, 4);
        sViewsWithIds.put(R.id.must_login_any, 5);
        sViewsWithIds.put(R.id.must_wx_cb, 6);
        sViewsWithIds.put(R.id.must_privacy_tv, 7);
        sViewsWithIds.put(R.id.must_login_wx_any, 8);
    }

    public ActivityLoginBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 slots: the root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match field order: the CheckBox is the second argument
        // but comes from slot 6, and mustSendCodeTv, last in the list, comes from slot 4. A
        // different view type under any of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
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
        // requestRebind schedules a binding pass ending in executeBindings, which clears the flag
        // set just above.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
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
