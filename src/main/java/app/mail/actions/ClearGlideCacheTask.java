package app.mail.actions;

import androidx.annotation.NonNull;

import com.ralterix.mail.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that clears Glide's disk cache for the activity through
 * Glide.get(activity).clearDiskCache(). It never suspends, so invoke runs it to the end at once and
 * always returns Unit.
 */
public final class ClearGlideCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @NonNull
    public final MainActivity activity;

    public ClearGlideCacheTask(@NonNull MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    @NonNull
    public final Continuation create(Object scope, @NonNull Continuation completion) {
        return new ClearGlideCacheTask(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearGlideCacheTask coroutine = (ClearGlideCacheTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        com.bumptech.glide.Glide instance;
        ResultKt.throwOnFailure(result);
        instance = com.bumptech.glide.Glide.get(activity);
        // Off a background thread, nothing is cleared and IllegalArgumentException is thrown. Its
        // message asks for a background thread, so launch this off the main thread.
        if (com.bumptech.glide.util.Util.isOnBackgroundThread()) {
            instance.clearDiskCache();
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
