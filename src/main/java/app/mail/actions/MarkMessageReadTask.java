/*
 * Coroutine body that the message click path launches on the IO dispatcher; invoke builds a fresh
 * instance through create and runs its invokeSuspend once with Unit, which never suspends and
 * returns Unit.
 */
package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.core.MessageBean;

import javax.mail.Message;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that sets the SEEN flag on the wrapped message. A MessageBean with no
 * Message is a no-op that still returns Unit.
 */
public final class MarkMessageReadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
    public final MessageBean message;

    public MarkMessageReadTask(@NonNull MessageBean message, Continuation continuation) {
        super(2, continuation);
        this.message = message;
    }

    @Override
    @NonNull
    public final Continuation create(Object scope, @NonNull Continuation completion) {
        return new MarkMessageReadTask(message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MarkMessageReadTask coroutine = (MarkMessageReadTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        // Every throwable here, including a checked MessagingException from setFlag, is rethrown
        // as is through sneakyThrow, without wrapping.
        try {
            ResultKt.throwOnFailure(result);
            Message mailMessage = message.getMessage();
            if (mailMessage == null) {
                return Unit.INSTANCE;
            } else {
                mailMessage.setFlag(javax.mail.Flags.Flag.SEEN, true);
                return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws its argument through an unchecked cast to the inferred type T, so checked exceptions
     * pass without a throws clause; it never returns, and the return type only lets callers write
     * throw.
     */
    @NonNull
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
