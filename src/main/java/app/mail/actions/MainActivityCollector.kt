package app.mail.actions

import com.ralterix.mail.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal object MainActivityCollector {
    suspend fun collect(activity: MainActivity) {
        // collectLatest cancels handling of the previous state when a newer one arrives.
        activity.viewModel.value.stateFlow.collectLatest(MainActivityStateCollector(activity))
    }
}
