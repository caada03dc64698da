package app.mail.actions;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.main.MainFragment;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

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
 * MainFragment's mailbox list load (start and pull to refresh): the user's mailboxes from the
 * backend, then the add (-1) and delete (-2) rows, and the stored mailbox (or the first) is chosen,
 * which posts AccountSelectedEvent. An empty list shows the empty view and chooses none; a failed
 * request keeps the list as it was and says the request timed out. The pull ends either way.
 */
public final class EmailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public int label;

    public EmailLoadCoroutine(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmailLoadCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmailLoadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = ((RequestViewModel) this.fragment.lazyViewModel.getValue()).fetchData(this);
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
        MainFragment fragment = this.fragment;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        if (result instanceof SuccessResult) {
            List<EmailListResponse.EmailInfo> list = ((EmailListResponse) ((SuccessResult) result).data).getList();
            ArrayList accounts = fragment.mailAccounts;
            accounts.clear();
            if (list.isEmpty()) {
                // Choosing no mailbox in an empty list stores id 0 and posts a null selection.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyStateCoroutine(fragment, null));
                select(fragment, scope, null);
            } else {
                MailAccountBean selected = MailAccountConverter.fillRows(list, accounts);
                // A stored id that is no longer listed falls back to the first mailbox.
                select(fragment, scope, selected != null ? selected : (MailAccountBean) accounts.get(0));
            }
        } else if (result instanceof ErrorResult) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateCoroutine(fragment, null));
        }
        fragment.getHandler().post(new MainFragmentRefreshTask(fragment, 0));
        return Unit.INSTANCE;
    }

    /**
     * The list can answer before fetchData suspends, while the first layout is still adding the tab
     * pages; the choice is announced after that pass, so the mail centre and my page hear it too.
     */
    private static void select(MainFragment fragment, LifecycleCoroutineScope scope, MailAccountBean account) {
        fragment.getHandler().post(() -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectMailAccountTask(fragment, account, null)));
    }
}
