/*
 * Coroutine body holding a MainFragment, built like the other SuspendLambda tasks here: create
 * copies the fragment into a new instance tied to the given completion, and invoke runs that
 * copy's invokeSuspend once with Unit.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that shows the fixed text "网络请求超时" as a toast on the fragment. It never
 * suspends, so invoke finishes it immediately and returns Unit.
 */
public final class NetworkTimeoutToastTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Target of the toast; passed on unchanged to each instance create builds.
     */
    @NonNull
    public final MainFragment fragment;

    public NetworkTimeoutToastTask(@NonNull MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public final Continuation create(Object scope, @NonNull Continuation completion) {
        return new NetworkTimeoutToastTask(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NetworkTimeoutToastTask coroutine = (NetworkTimeoutToastTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // Rethrows only when resumed with a failed Result; the Unit passed by invoke is not a
        // failure, so control reaches the toast.
        ResultKt.throwOnFailure(result);
        toast.ToastUtils.showToast(fragment, "网络请求超时");
        return Unit.INSTANCE;
    }
}
