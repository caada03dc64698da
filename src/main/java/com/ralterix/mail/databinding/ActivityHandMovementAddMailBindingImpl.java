/*
 * Builds the manual add-mail binding from an inflated root. The static table maps ten view ids to
 * slots 1 to 10, and mapBindings fills an eleven-slot array with the root in slot 0. The private
 * constructor casts each slot into its base class field. There are no variables or observables:
 * invalidateAll sets the dirty flag to 0x1 during construction, and executeBindings clears it to
 * 0.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 手动添加邮箱
 */
public class ActivityHandMovementAddMailBindingImpl extends ActivityHandMovementAddMailBinding  {

    /**
     * Slot 0 is the root; the 10 ids below take slots 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array index the private constructor reads for that id, so renumbering
        // an entry means editing the matching cast as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_account_et, 2);
        sViewsWithIds.put(R.id.must_password_et, 3);
        sViewsWithIds.put(R.id.must_imap_host_et, 4);
        sViewsWithIds.put(R.id.must_imap_port_et, 5);
        sViewsWithIds.put(R.id.must_imap_ssl_iv, 6);
        sViewsWithIds.put(R.id.must_smtp_host_et, 7);
        sViewsWithIds.put(R.id.must_smtp_port_et, 8);
        sViewsWithIds.put(R.id.must_smtp_ssl_iv, 9);
        sViewsWithIds.put(R.id.must_add_any, 10);
    }

    public ActivityHandMovementAddMailBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus 10 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityHandMovementAddMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, while slots follow the table. For example, mustAddAny,
        // second in the list, is read from slot 10, and mustSmtpSslIv from slot 9. If a view's
        // type differs from its cast, such as a non-EditText under must_imap_port_et, the cast
        // throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so the first executeBindings pass runs and clears the flag.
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
        // No variables exist for this layout, so the value is dropped and true is returned for any
        // id.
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
