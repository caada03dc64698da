/*
 * Coroutine body that marks one mail message as seen on its underlying JavaMail Message. invoke
 * builds a fresh instance through create, keeping only the MessageBean. It then runs
 * invokeSuspend, which sets the SEEN flag and returns Unit. Any exception, checked ones included,
 * passes on to the caller unchanged.
 */
package app.mail.actions;

import com.ralterix.mail.core.MessageBean;

import javax.mail.Flags;
import javax.mail.Message;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MarkMessageReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageBean message;

    public MarkMessageReadCoroutine(MessageBean messageBean, Continuation completion) {
        super(2, completion);
        this.message = messageBean;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkMessageReadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new MarkMessageReadCoroutine(message, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            Message rMessage = message.getMessage();

            // A bean without an underlying Message is skipped silently, and the call still returns
            // Unit.
            if (rMessage != null) {
                // Setting a flag on a JavaMail Message can throw MessagingException, a checked
                // exception, which is why the body is wrapped in try.
                rMessage.setFlag(Flags.Flag.SEEN, true);
            }

    
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // invokeSuspend declares no checked exceptions, so sneakyThrow rethrows the original
            // throwable without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is. The declared
        // return value is never produced; it exists only so callers can write throw in front of
        // the call.
        throw (T) thrown;
    }
}
