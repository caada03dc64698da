/*
 * Suspend lambda that selects the first row of MailAccountActivity's adapter. invoke copies the
 * activity into a new instance through create and runs its body at once; the body has no
 * suspension point, so it completes before invoke returns Unit.
 */
package app.mail.ui;

import com.ralterix.mail.ui.basic.MailAccountActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MailAccountSelectFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountActivity activity;

    public MailAccountSelectFirstCoroutine(MailAccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MailAccountSelectFirstCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MailAccountSelectFirstCoroutine coroutine = (MailAccountSelectFirstCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Position 0 is passed whatever mailList holds, with no lookup of a particular account.
        this.activity.mailAdapter.selectItem(0);
        return Unit.INSTANCE;
    }
}
