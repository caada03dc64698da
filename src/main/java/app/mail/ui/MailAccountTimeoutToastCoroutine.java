/*
 * Suspend lambda with the same body as MailAccountTimeoutAlertCoroutine: it shows a fixed timeout
 * toast on MailAccountActivity. create rebinds the activity onto a new instance, and invoke runs
 * that instance's body synchronously and returns Unit.
 */
package app.mail.ui;

import com.ralterix.mail.ui.basic.MailAccountActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MailAccountTimeoutToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountActivity activity;

    public MailAccountTimeoutToastCoroutine(MailAccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MailAccountTimeoutToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MailAccountTimeoutToastCoroutine coroutine = (MailAccountTimeoutToastCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the toast, so no message appears in that case.
        ResultKt.throwOnFailure(result);
        // The text means "network request timed out".
        toast.ToastUtils.showToast(this.activity, "网络请求超时");
        return Unit.INSTANCE;
    }
}
