/*
 * Suspend lambda that selects a given account in MailAccountActivity's adapter when run. It holds
 * the activity and the account. invoke makes a new instance through create, carrying both over,
 * and runs invokeSuspend at once, which finishes without suspending.
 */
package app.mail.ui;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.basic.MailAccountActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MailAccountSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountBean account;
    public final MailAccountActivity activity;

    public MailAccountSelectCoroutine(MailAccountActivity activity, MailAccountBean mailAccountBean, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.account = mailAccountBean;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MailAccountSelectCoroutine(this.activity, this.account, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MailAccountSelectCoroutine coroutine = (MailAccountSelectCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The position is found by looking the account up in mailList at run time, so it reflects
        // where the bean sits then, not when the lambda was built.
        this.activity.mailAdapter.selectItem(this.activity.mailList.indexOf(this.account));
        return Unit.INSTANCE;
    }
}
