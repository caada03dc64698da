/*
 * Coroutine body that makes the main fragment's mail adapter redraw its whole list. It holds only
 * the fragment; create binds that fragment to a new continuation, and invoke runs the new instance
 * at once with Unit.
 */
package app.mail.actions;

import com.ralterix.mail.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class EmptyStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public EmptyStateCoroutine(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * The value argument is ignored; the copy shares the same fragment and takes the given
     * continuation.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyStateCoroutine(this.fragment, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((EmptyStateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // If the result carries a failure, it is rethrown here, so the adapter is not touched
        // after an error.
        ResultKt.throwOnFailure(result);
        // The list is empty now: the adapter shows its empty view (add a mailbox).
        this.fragment.mailAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
