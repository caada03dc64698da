package app.mail.actions

import com.ralterix.mail.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object GlideCacheCleaner {
    suspend fun clear(activity: MainActivity) {
        // Glide's disk cache is cleared on the IO dispatcher; clear suspends until it completes.
        withContext(Dispatchers.IO, ClearGlideCacheTask(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
