/*
 * Coroutine body that shows a fixed timeout toast on the main fragment. Like the other suspend
 * lambdas here, create binds the fragment to a new continuation and invoke runs it immediately.
 */
package app.mail.actions;

import com.ralterix.mail.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import toast.ToastUtils;
import kotlin.ResultKt;

public final class ErrorStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public ErrorStateCoroutine(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorStateCoroutine(this.fragment, continuation);
    }

    /**
     * The scope is cast but never used, and invokeSuspend always starts with Unit as its result.
     */
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorStateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the toast, so no message appears for a cancelled or
        // failed run.
        ResultKt.throwOnFailure(result);
        ToastUtils.showToast(this.fragment, "网络请求超时");
        return Unit.INSTANCE;
    }
}
