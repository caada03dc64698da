package app.coroutines;

import app.core.Context;
import app.flow.Flow;

public interface CoroutineStarter extends Flow {
    /**
     * Each starter is itself a Flow and can also build a Flow for a given context.
     */
    Flow createCall(Context appCoroutineContext, int start, int count);
}
