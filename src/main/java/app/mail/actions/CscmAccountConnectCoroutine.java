package app.mail.actions;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.main.CscmMainFragment;

import java.util.concurrent.ExecutorService;

import callbacks.AccountCallback;
import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import jalvelin.AppSettings;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that starts a connection for one account and returns without suspending.
 */
public final class CscmAccountConnectCoroutine extends SuspendBlock implements BinaryFunction {
    public final MailAccountBean account;
    public final CscmMainFragment fragment;

    public CscmAccountConnectCoroutine(CscmMainFragment fragment, MailAccountBean mailAccountBean, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.account = mailAccountBean;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((CscmAccountConnectCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        // The new instance keeps both the fragment and the account.
        return new CscmAccountConnectCoroutine(fragment, account, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        int i = CscmMainFragment.defaultCode;
        this.fragment.getClass();
        ExecutorService executor = AppSettings.executor;
        // The same account object is passed both to connect and to its callback. Errors go to the
        // shared ToastLambda error instance.
        AppSettings.connect(this.account, new AccountCallback(this.account, 9), ToastLambda.errorInstance);
        return VoidResult.INSTANCE;
    }
}
