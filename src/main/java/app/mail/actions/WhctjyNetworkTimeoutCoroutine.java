/*
 * Coroutine body that shows a network-timeout toast on a WhctjyMainFragment. invoke makes a fresh
 * instance through create, keeping only the fragment. invokeSuspend shows the fixed message once
 * and returns Unit without suspending, the same as the Cscm timeout coroutine but for this
 * fragment type.
 */
package app.mail.actions;

import com.ralterix.mail.ui.main.WhctjyMainFragment;
import toast.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WhctjyNetworkTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhctjyMainFragment fragment;

    public WhctjyNetworkTimeoutCoroutine(WhctjyMainFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WhctjyNetworkTimeoutCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WhctjyNetworkTimeoutCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, and the toast is skipped.
        ResultKt.throwOnFailure(result);
        // The text is a fixed Chinese literal meaning the network request timed out, and it is
        // identical to the Cscm timeout message.
        ToastUtils.showToast(fragment, "网络请求超时");
        return Unit.INSTANCE;
    }
}
