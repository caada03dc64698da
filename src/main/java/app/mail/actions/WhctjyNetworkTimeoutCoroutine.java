package app.mail.actions;

import com.ralterix.mail.ui.main.WhctjyMainFragment;
import util.CollectionUtils;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that shows a "network request timed out" message on the fragment and never
 * suspends.
 */
public final class WhctjyNetworkTimeoutCoroutine extends SuspendBlock implements BinaryFunction {

    public final WhctjyMainFragment fragment;

    public WhctjyNetworkTimeoutCoroutine(WhctjyMainFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so no state is shared between runs.
        return ((WhctjyNetworkTimeoutCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // The scope argument is ignored.
        return new WhctjyNetworkTimeoutCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        CollectionUtils.showMessage(fragment, "网络请求超时");
        return VoidResult.INSTANCE;
    }
}
