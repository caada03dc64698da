package app.mail.actions

import com.ralterix.mail.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object MainActivityLoader {
    suspend fun load(activity: MainActivity) {
        // Initialization runs on the IO dispatcher; load suspends until it completes.
        withContext(Dispatchers.IO, MainActivityInitializer(activity))
    }
}
