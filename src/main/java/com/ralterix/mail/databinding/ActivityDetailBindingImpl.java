/*
 * Finds the mail-detail screen's eight views in an inflated layout and passes them to
 * ActivityDetailBinding. The layout has no binding expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the object's
 * lock.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 邮件详情
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    /**
     * Slot 0 is the root; the 8 ids below take slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fixes the slot for each id. For example, the view with must_content_tv lands in
        // bindings[8] and becomes mustContentTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_more_any, 2);
        sViewsWithIds.put(R.id.must_delete_any, 3);
        sViewsWithIds.put(R.id.must_title_tv, 4);
        sViewsWithIds.put(R.id.must_name_tv, 5);
        sViewsWithIds.put(R.id.must_receive_tv, 6);
        sViewsWithIds.put(R.id.must_time_tv, 7);
        sViewsWithIds.put(R.id.must_content_tv, 8);
    }

    public ActivityDetailBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 slots: the root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, so slot 8 (content) is passed second and
     * slot 4 (title) last. Swapping two TextView indices would raise no cast error and would only
     * show text in the wrong view.
     */
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point. This call leaves the
        // flags at 1 and requests a rebind.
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
        // Only clears the flags: the layout has no expressions, so nothing is written into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
