/*
 * Asks the user to confirm clearing search history. createBinding inflates the confirm layout, and
 * initView attaches ClearHistoryClickListener to the cancel and confirm views. The clearHistory
 * field holds the action those listeners can run.
 */
package com.ralterix.mail.ui.dialog;

import android.view.LayoutInflater;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import com.ralterix.mail.databinding.DialogSearchHistoryDeleteConfirmBinding;
import com.ralterix.mail.ui.BaseDialogFragment;

import common.ViewClickHelper;

import kotlin.jvm.functions.Function0;

import searchui.ClearHistoryAction;
import searchui.ClearHistoryClickListener;

/**
 * Two-button confirm dialog. ClearHistoryClickListener index 0 is cancel and 1 is confirm, matching the
 * views below.
 */
public final class SearchHistoryDeleteConfirmDialog extends BaseDialogFragment<DialogSearchHistoryDeleteConfirmBinding> {
    /**
     * Shared ClearHistoryAction.INSTANCE, not a per-dialog object.
     */
    public final Function0 clearHistory = ClearHistoryAction.INSTANCE;

    @Override
    public final DialogSearchHistoryDeleteConfirmBinding createBinding(LayoutInflater layoutInflater) {
        // A null inflater throws at once, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogSearchHistoryDeleteConfirmBinding inflate = DialogSearchHistoryDeleteConfirmBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void initParam() {
    }

    @Override
    public final void initView() {
        DialogSearchHistoryDeleteConfirmBinding binding = this.binding;
        // checkNotNull throws if initView runs before the binding has been set.
        Intrinsics.checkNotNull(binding);
        ShapeTextView cancelView = binding.mustCancelTv;
        Intrinsics.checkNotNullExpressionValue(cancelView, "mustCancelTv");
        // Both listeners get this dialog, so they can reach clearHistory and close the fragment.
        ViewClickHelper.setOnClick(cancelView, new ClearHistoryClickListener(this, 0));
        ShapeTextView confirmView = binding.mustConfirmTv;
        Intrinsics.checkNotNullExpressionValue(confirmView, "mustConfirmTv");
        ViewClickHelper.setOnClick(confirmView, new ClearHistoryClickListener(this, 1));
    }
}
