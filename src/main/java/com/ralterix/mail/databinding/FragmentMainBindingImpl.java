/*
 * Binds a small layout holding a SmartRefreshLayout, a FrameLayout and a RecyclerView, found
 * through a three-entry id table. The views are collected into a four-slot array and cast in
 * base-constructor order: slots 2, 3, then 1. The constructor then clears the root LinearLayout's
 * tag, attaches itself to the root and calls invalidateAll. Rebinding evaluates nothing and only
 * clears mDirtyFlags.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 首页
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout takes slot 1 even though it is passed last to the base class.
        sViewsWithIds.put(R.id.must_smart_refresh_layout, 1);
        sViewsWithIds.put(R.id.must_ad_fl, 2);
        sViewsWithIds.put(R.id.must_recycler_view, 3);
    }

    public FragmentMainBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Length 4 is the highest slot, 3, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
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
            // After this, hasPendingBindings returns false until invalidateAll sets bit 0x1 again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
