/*
 * Suspend lambda bound to a MailAccountActivity whose body only checks the incoming result and
 * returns Unit, touching no activity state. invoke builds a fresh copy through create and runs it
 * straight away.
 */
package app.mail.ui;

import com.ralterix.mail.ui.basic.MailAccountActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MailAccountLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountActivity activity;

    public MailAccountLoadCoroutine(MailAccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MailAccountLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MailAccountLoadCoroutine coroutine = (MailAccountLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes before invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception if the resumed result is a failure; otherwise the
        // body just finishes.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
