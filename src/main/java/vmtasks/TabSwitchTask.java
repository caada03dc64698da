package vmtasks;

import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Started once when TabSwitchInsertAdViewModel is made. The tab-switch insert ad is a stand-in
 * that never shows, so there is no insert-ad setting to load and the task ends at once; which
 * tabs still get their ad is kept in the view model's shownTabs.
 */
public final class TabSwitchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabSwitchInsertAdViewModel viewModel;

    public TabSwitchTask(TabSwitchInsertAdViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TabSwitchTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TabSwitchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
