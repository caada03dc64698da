package searchui;

import com.ralterix.mail.ui.dialog.SearchHistoryDeleteConfirmDialog;
import com.ralterix.mail.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.privacy.ActionRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import support.DeferredTask;

/**
 * The search screen's one-argument actions, picked by id: 0 shows the history tags (the result
 * LiveData's value), 1 is the back button, 2 the clear-history button, 3 takes a failed search's
 * message and 4 the number of messages a search found.
 */
public final class SearchActions implements Function1<Object, Unit> {
    public final int id;
    public final SearchActivity activity;

    public SearchActions(int id, SearchActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.id) {
            case 0:
                new DeferredTask(28, activity, (List) value).run();
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                new SearchHistoryDeleteConfirmDialog().show(activity.getSupportFragmentManager(), "SearchHistoryDeleteConfirmDialog");
                break;
            case 3:
                // The keyword went into the history before the search failed, so the tags are
                // loaded again too.
                activity.postDestroyAction();
                activity.getHandler().post(new ActionRunnable(1, activity, (String) value));
                activity.getViewModel().loadResults();
                break;
            default:
                // A search that found nothing leaves no rows from the search before.
                activity.postDestroyAction();
                if (((Number) value).intValue() == 0) {
                    activity.getHandler().post(() -> activity.historyAdapter.setList(new ArrayList<>()));
                }
                activity.getViewModel().loadResults();
                break;
        }
        return Unit.INSTANCE;
    }
}
