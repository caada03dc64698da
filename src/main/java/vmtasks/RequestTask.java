/*
 * Runs the mailbox-list request as a resumable coroutine body, with the current step kept in
 * label. invoke builds a fresh copy bound to the same view model through create, then runs
 * invokeSuspend. On the first pass it calls the repository's listEmail with itself as the
 * continuation. If that call suspends, the marker goes back to the coroutine machinery, and a
 * later resume comes back in with label 1 and the request's answer.
 */
package vmtasks;

import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * RequestViewModel.fetchData's body, run on the background dispatcher: the user's mailbox list
 * from the backend (SuccessResult with EmailListResponse, or ErrorResult).
 */
public final class RequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RequestViewModel viewModel;
    public int label;

    public RequestTask(RequestViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RequestTask(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker a call returns when it suspends; handing it back tells the caller the value
        // comes later.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that a resume after suspension lands in case 1
                // rather than sending the request again.
                this.label = 1;
                result = this.viewModel.getRepository().listEmail(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed with the list request's answer.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means resume came without a first pass through case 0.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // On either path result now holds the list request's answer, which becomes the coroutine's
        // value.
        return result;
    }
}
