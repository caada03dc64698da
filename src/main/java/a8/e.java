package a8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope over a fixed context: a screen's job and dispatcher. kotlinx keeps its own
 * class for this internal, so the screens hold this one.
 */
public final class e implements CoroutineScope {
    public final CoroutineContext a;

    public e(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.a;
    }
}
