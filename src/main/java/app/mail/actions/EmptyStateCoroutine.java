package app.mail.actions;

import com.ralterix.mail.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that switches the main fragment's state layout; it has no suspension points.
 */
public final class EmptyStateCoroutine extends SuspendLambda implements Function2 {
    public final MainFragment fragment;

    public EmptyStateCoroutine(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * The incoming value is ignored; only the fragment is carried over.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyStateCoroutine(this.fragment, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((EmptyStateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        // State index 0 is chosen here; its meaning lies with stateLayout.
        this.fragment.stateLayout.showState(0);
        return Unit.INSTANCE;
    }
}
