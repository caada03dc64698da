/*
 * Runs a single connection attempt, as a coroutine body, for one mail account held by a main
 * fragment. invoke builds a fresh copy through create, which carries over the fragment and the
 * account. It then runs invokeSuspend, which hands the account to AppSettings.connect along with a
 * new AccountCallback. The body never suspends, so it finishes in one pass and returns Unit.
 */
package app.mail.actions;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.main.CscmMainFragment;


import callbacks.AccountCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import jalvelin.AppSettings;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class CscmAccountConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountBean account;
    public final CscmMainFragment fragment;

    public CscmAccountConnectCoroutine(CscmMainFragment fragment, MailAccountBean mailAccountBean, Continuation completion) {
        // The arity 2 passed to SuspendLambda matches the two arguments of invoke, a scope and a
        // continuation.
        super(2, completion);
        this.fragment = fragment;
        this.account = mailAccountBean;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance from create, so no state carries over between runs; the
        // scope is only cast and never kept.
        return ((CscmAccountConnectCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new CscmAccountConnectCoroutine(fragment, account, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so a failed start never reaches
        // connect.
        ResultKt.throwOnFailure(result);
        // The same account object is passed both to connect and to its callback. Errors go to the
        // shared RefreshEventCallback error instance.
        AppSettings.connect(this.account, new AccountCallback(this.account, 9), RefreshEventCallback.errorInstance);
        return Unit.INSTANCE;
    }
}
