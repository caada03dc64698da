package searchui;

import android.view.View;

import com.ralterix.mail.ui.dialog.SearchHistoryDeleteConfirmDialog;
import com.ralterix.mail.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The clear-history confirm dialog's buttons: 0 cancels, 1 confirms. Confirming runs the dialog's
 * actions (the history is cleared) and shows the search screen's now empty tags.
 */
public final class ClearHistoryClickListener implements Function1<View, Unit> {
    public final SearchHistoryDeleteConfirmDialog dialog;
    public final int id;

    public ClearHistoryClickListener(SearchHistoryDeleteConfirmDialog dialog, int id) {
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public final Unit invoke(View view) {
        if (this.id == 1) {
            dialog.clearHistory.invoke();
            ((SearchActivity) dialog.requireActivity()).getViewModel().loadResults();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
