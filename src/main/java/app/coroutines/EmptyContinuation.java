package app.coroutines;

import app.core.Continuation;
import app.core.Context;
import app.core.EmptyContext;

// Continuation with an empty context that ignores any result it is resumed with.
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE;

    @Override
    public final Context getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }

    static {
        // One shared instance, built once when the class loads.
        INSTANCE = new EmptyContinuation();
    }
}
