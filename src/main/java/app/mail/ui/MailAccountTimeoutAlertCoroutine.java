/*
 * Suspend lambda that tells the user a network request timed out, with a toast over
 * MailAccountActivity. invoke creates a fresh instance bound to the same activity and runs it
 * immediately; nothing suspends.
 */
package app.mail.ui;

import com.ralterix.mail.ui.basic.MailAccountActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MailAccountTimeoutAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountActivity activity;

    public MailAccountTimeoutAlertCoroutine(MailAccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MailAccountTimeoutAlertCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast requires the first argument to be a CoroutineScope, otherwise a
        // ClassCastException is thrown before any toast.
        MailAccountTimeoutAlertCoroutine coroutine = (MailAccountTimeoutAlertCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The activity is the toast's context; the message means "network request timed out" and
        // is fixed, not derived from any error.
        toast.ToastUtils.showToast(this.activity, "网络请求超时");
        return Unit.INSTANCE;
    }
}
