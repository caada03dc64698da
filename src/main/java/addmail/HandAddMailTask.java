package addmail;

import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores a mailbox set up by hand on the backend and closes the form. The stored one, with its
 * new id, goes out in MailListChangeEvent (added true), on which AddMailActivity below closes
 * too; a refusal shows the backend's message.
 */
public final class HandAddMailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HandMovementAddMailActivity activity;
    public final EmailListResponse.EmailInfo item;
    public int label;

    public HandAddMailTask(HandMovementAddMailActivity activity, EmailListResponse.EmailInfo item, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HandAddMailTask(this.activity, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandAddMailTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        if (AddMailTask.announce(this.activity, result, 19)) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
