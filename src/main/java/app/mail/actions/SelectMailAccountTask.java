/*
 * Coroutine body that carries a MainFragment and one MailAccountBean; create passes both to a new
 * instance and invoke runs its invokeSuspend once with Unit.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that selects the position of account in fragment.mailAccounts in mailAdapter. It
 * never suspends, so invoke runs it at once and returns Unit.
 */
public final class SelectMailAccountTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * May be null, in which case indexOf looks for a null entry in mailAccounts.
     */
    public final MailAccountBean account;

    @NonNull
    public final MainFragment fragment;

    public SelectMailAccountTask(@NonNull MainFragment fragment, MailAccountBean account, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    @NonNull
    public final Continuation create(Object scope, @NonNull Continuation completion) {
        return new SelectMailAccountTask(fragment, account, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectMailAccountTask coroutine = (SelectMailAccountTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        ResultKt.throwOnFailure(result);
        // indexOf matches by equals and returns the first hit, or -1 when the account is absent,
        // and that value goes to selectItem unchanged; e.g. an account third in the list selects
        // index 2.
        fragment.mailAdapter.selectItem(fragment.mailAccounts.indexOf(account));
        return Unit.INSTANCE;
    }
}
