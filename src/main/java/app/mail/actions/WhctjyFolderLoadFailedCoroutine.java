/*
 * Coroutine body that shows a toast on a WhctjyMainFragment saying the mailbox folder list could
 * not be fetched. invoke makes a fresh instance through create, keeping only the fragment.
 * invokeSuspend shows the fixed message once and returns Unit without suspending.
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

public final class WhctjyFolderLoadFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WhctjyMainFragment fragment;

    public WhctjyFolderLoadFailedCoroutine(WhctjyMainFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WhctjyFolderLoadFailedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new WhctjyFolderLoadFailedCoroutine(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, and the toast is skipped.
        ResultKt.throwOnFailure(result);

        // The text is a fixed Chinese literal meaning fetching the mailbox folders failed, so
        // changing it means editing this string.
        ToastUtils.showToast(fragment, "获取邮箱目录失败");
        return Unit.INSTANCE;
    }
}
