/*
 * Collects the activity's RequestViewModel stateFlow with collectLatest, so a new UserInfo value
 * cancels a UserInfoCoroutine still running for the previous one; collect suspends while
 * collecting.
 */
package app.mail.actions

import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.mail.ui.main.MainActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.flow.collectLatest

internal object MainActivityCollector {
    suspend fun collect(activity: MainActivity) {
        (activity.requestViewModel.value as RequestViewModel).stateFlow.collectLatest(UserInfoCoroutine(activity, null) as suspend (UserInfo?) -> Unit)
    }
}
