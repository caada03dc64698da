/*
 * Loads the saved search history on the coroutine's thread and publishes it to the view model's
 * result LiveData. invoke makes a fresh copy through create and runs invokeSuspend once, and the
 * work ends in that single pass.
 */
package vmtasks;

import com.ralterix.mail.ui.viewmodel.SearchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import searchui.SearchHistory;

/**
 * SearchViewModel.loadResults's body, run on the background dispatcher: the stored search history
 * goes to the result LiveData. It never suspends.
 */
public final class SearchLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public SearchLoadTask(SearchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchLoadTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchLoadTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any history is
        // read.
        ResultKt.throwOnFailure(result);
        // postValue is used rather than setValue because this runs off the main thread, so
        // observers get the list on the main looper.
        this.viewModel.result.postValue(SearchHistory.load());
        return Unit.INSTANCE;
    }
}
