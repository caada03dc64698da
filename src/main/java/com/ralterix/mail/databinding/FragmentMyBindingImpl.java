/*
 * Builds FragmentMyBinding from an inflated view tree. The static table maps each view id to a
 * slot, mapBindings fills an array with the views it finds by that table, and the private
 * constructor casts each slot into its field. After wiring, the binding marks itself dirty and
 * asks for a rebind. executeBindings only clears that flag because this layout binds no variables.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 个人中心
 */
public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Slot 0 is the root; the 10 ids below take slots 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings reads this table to know where each found view goes. For example, a view
        // with id tv_name lands in slot 3 and becomes nameView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_login_any, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.must_setting_any, 4);
        sViewsWithIds.put(R.id.must_feedback_any, 5);
        sViewsWithIds.put(R.id.must_contact_any, 6);
        sViewsWithIds.put(R.id.must_policy_any, 7);
        sViewsWithIds.put(R.id.must_service_any, 8);
        sViewsWithIds.put(R.id.must_about_any, 9);
        sViewsWithIds.put(R.id.must_ad_fl, 10);
    }

    public FragmentMyBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus 10 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sViewsWithIds. Slot 2 (iv_avatar) goes to avatarView, and
     * slot 10 (must_ad_fl) goes to mustAdFl. The casts run in parameter order, not slot order. An
     * id absent from the layout leaves its slot null, and a view of another class throws
     * ClassCastException here.
     */
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clearing the root's tag and then storing this binding on it lets
        // DataBindingUtil.getBinding(root) return this object later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 0x1 is the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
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
        // The layout has no variables or expressions, so a rebind does no view work. It only marks
        // the binding clean, after which hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
