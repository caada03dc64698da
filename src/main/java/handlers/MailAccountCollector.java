/*
 * Runs the list load as a hand-built Kotlin suspend lambda whose step is kept in label. invoke
 * makes a fresh instance through create and calls invokeSuspend. At label 0, invokeSuspend asks
 * the view model's fetchData for the list. If that suspends, the coroutine machinery later calls
 * invokeSuspend again with label 1 and the answer, and both paths meet after the switch. That
 * shared code clears and refills activity.mailList, then hands the remaining UI steps to
 * coroutines launched on the activity's lifecycle scope.
 */
package handlers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.basic.MailAccountActivity;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.mail.ui.MailAccountLoadCoroutine;
import app.mail.ui.MailAccountSelectCoroutine;
import app.mail.ui.MailAccountSelectFirstCoroutine;
import app.mail.ui.MailAccountTimeoutToastCoroutine;

import jalvelin.MailAccountConverter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import network.ErrorResult;
import network.SuccessResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * MailAccountActivity's list load: the user's mailboxes from the backend, then the add (-1) and
 * delete (-2) rows the adapter counts on, and the stored mailbox is chosen again (the first one
 * when the stored one is not listed). An empty list leaves the empty view; a failed request says
 * the request timed out.
 */
public final class MailAccountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailAccountActivity activity;
    /**
     * Resume point: 0 before the request, 1 once fetchData has been called; any other value
     * throws.
     */
    public int label;

    public MailAccountCollector(MailAccountActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance starts at label 0, so each invocation runs the whole load from the start.
        return new MailAccountCollector(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MailAccountCollector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption after suspension lands in case 1 with
                // the answer.
                this.label = 1;
                result = ((RequestViewModel) this.activity.lazyViewModel.getValue()).fetchData(this);
                // COROUTINE_SUSPENDED means the answer is not ready yet; returning it gives
                // control back until the answer resumes this coroutine.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed on the main thread with the list request's answer.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The follow-up coroutines run in the activity's lifecycle scope, so they end when the
        // activity is destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        if (result instanceof SuccessResult) {
            List<EmailListResponse.EmailInfo> list = ((EmailListResponse) ((SuccessResult) result).data).getList();
            ArrayList<MailAccountBean> accounts = activity.mailList;
            // Cleared before either branch, so an empty answer shows no mailboxes instead of the
            // previous ones.
            accounts.clear();
            if (list.isEmpty()) {
                // With no mailboxes, the cleared list is redrawn at once and
                // MailAccountLoadCoroutine takes the rest.
                activity.mailAdapter.notifyDataSetChanged();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailAccountLoadCoroutine(activity, null));
            } else {
                // fillRows writes the rows into accounts. A non-null result is the stored mailbox
                // found among them, which is selected again; null falls back to the first.
                MailAccountBean stored = MailAccountConverter.fillRows(list, accounts);
                if (stored != null) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailAccountSelectCoroutine(activity, stored, null));
                } else {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailAccountSelectFirstCoroutine(activity, null));
                }
            }
        } else if (result instanceof ErrorResult) {
            // A result that is neither SuccessResult nor ErrorResult launches nothing and leaves
            // the list cleared.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailAccountTimeoutToastCoroutine(activity, null));
        }
        return Unit.INSTANCE;
    }
}
