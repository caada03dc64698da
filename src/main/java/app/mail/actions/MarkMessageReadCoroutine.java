package app.mail.actions;

import com.ralterix.mail.core.MessageBean;

import javax.mail.Flags;
import javax.mail.Message;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that sets a flag on the underlying javax.mail Message of one bean.
 */
public final class MarkMessageReadCoroutine extends SuspendBlock implements BinaryFunction {
    public final MessageBean message;

    public MarkMessageReadCoroutine(MessageBean messageBean, Completion completion) {
        super(2, completion);
        this.message = messageBean;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkMessageReadCoroutine) create((scope.TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new MarkMessageReadCoroutine(message, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
            com.bumptech.glide.f.k(result);

            Message rMessage = message.getMessage();

            // A bean with no backing Message is skipped silently and still completes normally.
            if (rMessage != null) {
                // setFlag can throw a checked MessagingException, which the catch below has to
                // deal with.
                rMessage.setFlag(Flags.Flag.g, true);
            }

    
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged and unwrapped, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
