/*
 * Builds FragmentWhctjyMainBinding from an inflated tree in three steps. The static id table
 * assigns slots, mapBindings collects the views into an array by those slots, and the private
 * constructor casts each slot into the matching field. The constructor then tags the root with
 * this binding and requests a rebind. Rebinding has no variables to apply, so the dirty flag is
 * the only state that moves: set by invalidateAll and cleared by executeBindings.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 邮箱主页
 */
public class FragmentWhctjyMainBindingImpl extends FragmentWhctjyMainBinding  {

    /**
     * Slot 0 is the root; the 12 ids below take slots 1 to 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot for each id is fixed here. For example, must_set_any is slot 1 and ends up in
        // mustSetAny, the ninth constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_set_any, 1);
        sViewsWithIds.put(R.id.must_user_any, 2);
        sViewsWithIds.put(R.id.must_mail_any, 3);
        sViewsWithIds.put(R.id.must_mail_icon_iv, 4);
        sViewsWithIds.put(R.id.must_mail_account_tv, 5);
        sViewsWithIds.put(R.id.must_mail_ad_iv, 6);
        sViewsWithIds.put(R.id.must_mail_switch_any, 7);
        sViewsWithIds.put(R.id.must_write_any, 8);
        sViewsWithIds.put(R.id.must_drafts_any, 9);
        sViewsWithIds.put(R.id.must_deleted_any, 10);
        sViewsWithIds.put(R.id.must_ad_fl, 11);
        sViewsWithIds.put(R.id.rv_help, 12);
    }

    /**
     * Passes 13 as the array size so that slots 0 through 12 all fit.
     */
    public FragmentWhctjyMainBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 slots: the root plus 12 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The casts pick slots in parameter order, not table order. The first argument is slot 11
     * (must_ad_fl) and the last is slot 12 (rv_help). Changing a slot in sViewsWithIds means
     * changing the matching index here. A missing id leaves a null slot, and a view of another
     * class fails the cast.
     */
    private FragmentWhctjyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[11]
            , (com.allen.library.shape.ShapeTextView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on the root view is what lets DataBindingUtil.getBinding find it
        // from the view later.
        setRootTag(root);
        // Called last so the requested rebind finds every field set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1, which hasPendingBindings treats as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        // With no bound variables, a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
