/*
 * Backs the browser layout: mapBindings fills a four-slot array with the root at 0 and the views
 * for must_back_any, must_title_tv and must_web_view at the slots the static map gives them, and
 * the private constructor hands slots 1 to 3 to the base class in that same order. The root must
 * be a LinearLayout, or the cast in the constructor throws ClassCastException. With no variables
 * or observable fields, a rebind does nothing but clear mDirtyFlags, which invalidateAll sets to 1
 * during construction.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 网页
 */
public class ActivitySimpleBrowserBindingImpl extends ActivitySimpleBrowserBinding  {

    /**
     * Slot 0 is the root; the 3 ids below take slots 1 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_web_view, 3);
    }

    public ActivitySimpleBrowserBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 slots: the root plus 3 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySimpleBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones after super returned; this
        // call lowers it to 1 and asks for a rebind.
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
