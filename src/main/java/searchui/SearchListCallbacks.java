package searchui;

import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * The search result list's callbacks, picked by id: 0 is the result adapter's load-more, 1 takes
 * each message a search matched together with all matched so far.
 */
public final class SearchListCallbacks implements Function0<Unit>, Function2<Object, Object, Unit>, FunctionBase<Unit> {
    public final int id;
    public final SearchActivity activity;

    public SearchListCallbacks(int id, SearchActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    /** Kotlin's casts to a function type check this: id 0 takes no argument, id 1 two. */
    @Override
    public final int getArity() {
        return this.id == 0 ? 0 : 2;
    }

    /** id 0: a search lists all its results at once, so there is never more to load. */
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    /** id 1: runs on the search's thread; the list is replaced on the main thread. */
    @Override
    public final Unit invoke(Object matched, Object bean) {
        List<MessageBean> results = new ArrayList<>((List<MessageBean>) matched);
        this.activity.getHandler().post(() -> this.activity.historyAdapter.setList(results));
        return Unit.INSTANCE;
    }
}
