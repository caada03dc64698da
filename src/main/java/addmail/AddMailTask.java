package addmail;

import android.app.Activity;
import support.DeferredTask;

import com.ralterix.android.repository.network.api.model.EmailAddResponse;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import events.MailListChangeEvent;

import jalvelin.MailAccountConverter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import network.ErrorResult;
import network.SuccessResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores a provider mailbox on the backend. The stored one, with its new id, goes out in
 * MailListChangeEvent (added true), on which AddMailActivity closes; a refusal shows the
 * backend's message.
 */
public final class AddMailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddMailActivity activity;
    public final EmailListResponse.EmailInfo item;
    public int label;

    public AddMailTask(AddMailActivity activity, EmailListResponse.EmailInfo item, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddMailTask(this.activity, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddMailTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = ((RequestViewModel) this.activity.viewModel.getValue()).addAccount(this.item, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed on the main thread with the backend's answer.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        announce(this.activity, result, 18);
        return Unit.INSTANCE;
    }

    /**
     * The backend's answer to an added mailbox: the stored one, with its new id, goes out in
     * MailListChangeEvent (added true) and true is given; a refusal shows the backend's message
     * through DeferredTask's toast case toastCase and false is given.
     */
    static boolean announce(Activity activity, Object result, int toastCase) {
        if (result instanceof SuccessResult) {
            EmailListResponse.EmailInfo stored = ((EmailAddResponse) ((SuccessResult) result).data).getInfo();
            EventBus.getDefault().post(new MailListChangeEvent(MailAccountConverter.convert(stored), true));
            return true;
        }
        String message = ((ErrorResult) result).error.errorMessage;
        activity.runOnUiThread(new DeferredTask(toastCase, activity, message != null ? message : "添加失败"));
        return false;
    }
}
