/*
 * Binds a mail-list layout of twelve tagged views by collecting them through mapBindings into a
 * thirteen-slot array and casting each one to the base constructor's parameter type. The views
 * include two RecyclerViews, a SmartRefreshLayout, a NestedScrollView and an empty view.
 * Construction ends by clearing the root LinearLayout's tag, attaching the binding to the root and
 * calling invalidateAll. There are no variables or observed fields, so the dirty flag holds a
 * single bit and rebinding only resets it.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 邮箱中心
 */
public class FragmentMailCenterBindingImpl extends FragmentMailCenterBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, which is why twelve ids map to 1 through 12 and the array
        // length is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_title_tv, 1);
        sViewsWithIds.put(R.id.must_tab_rv, 2);
        sViewsWithIds.put(R.id.must_search_any, 3);
        sViewsWithIds.put(R.id.must_smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.must_nested_scroll_view, 5);
        sViewsWithIds.put(R.id.must_ad_fl, 6);
        sViewsWithIds.put(R.id.must_read_any, 7);
        sViewsWithIds.put(R.id.must_read_all_any, 8);
        sViewsWithIds.put(R.id.must_unread_size_tv, 9);
        sViewsWithIds.put(R.id.must_recycler_view, 10);
        sViewsWithIds.put(R.id.must_empty_view, 11);
        sViewsWithIds.put(R.id.must_write_any, 12);
    }

    public FragmentMailCenterBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMailCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[10] and bindings[2] are both RecyclerViews, so swapping them would pass every
        // cast while giving the base class each other's view.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (com.ralterix.mail.views.MyMailEmptyView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Runs when the scheduled rebind fires; with no expressions to evaluate, resetting the
            // flag is its whole effect.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
