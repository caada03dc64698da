/*
 * Coroutine body that sets the SEEN flag on the JavaMail Message wrapped by a MessageBean. A bean
 * without a message is left alone. Any failure, including a checked exception from setFlag,
 * reaches the caller unchanged through sneakyThrow.
 */
package app.mail.actions;

import com.ralterix.mail.core.MessageBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MessageReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageBean messageBean;

    public MessageReadCoroutine(MessageBean messageBean, Continuation continuation) {
        super(2, continuation);
        this.messageBean = messageBean;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new MessageReadCoroutine(this.messageBean, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((MessageReadCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            javax.mail.Message message = this.messageBean.getMessage();
            if (message != null) {
                // setFlag can throw a checked MessagingException, which the catch below rethrows
                // without wrapping.
                message.setFlag(javax.mail.Flags.Flag.SEEN, true);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so this throw is never reached; it only lets the
            // method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
