/*
 * A Flow that can also build another Flow from a coroutine context, a start and a count.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface CoroutineStarter extends Flow {
    Flow createCall(CoroutineContext appCoroutineContext, int start, int count);
}
