/*
 * Builds the feedback screen binding from an inflated root view. The static table maps four view
 * ids to slots, and mapBindings walks the view tree to fill a five-slot array. The private
 * constructor then casts each slot into the base class fields. There are no variables or
 * observables: invalidateAll sets the dirty flag to 0x1 during construction, and executeBindings
 * clears it to 0.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.csxa.mailbox.R;

/**
 * 意见反馈
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Slot 0 is the root; the 4 ids below take slots 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is an index read in the private constructor. Changing one side
        // without the other hands a field the wrong view or makes its cast fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_content_et, 2);
        sViewsWithIds.put(R.id.must_submit_any, 3);
        sViewsWithIds.put(R.id.must_get_any, 4);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 slots: the root plus 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order: the ImageView comes from slot 1, the EditText from slot 2,
        // and the two ShapeTextViews from slots 3 and 4. If the layout has a view of another type
        // under one of these ids, its cast throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on the root view, so
        // the binding can later be found from that view.
        setRootTag(root);
        // Ends construction with a rebind pending, so hasPendingBindings reports true until the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses; with no variables there is nothing
                // finer to mark dirty.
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
        // The layout has no variables, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock as invalidateAll and hasPendingBindings keeps reads and
        // writes of the flag consistent across threads. There are no views to update, so clearing
        // the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
