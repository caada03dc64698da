/*
 * Collects the view model's user state into MyFragmentUserInfoCoroutine. With collectLatest, a
 * newer value cancels handling of the previous one if it is still running.
 */
package app.mail.actions

import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.mail.ui.main.MyFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MyFragmentStateCollector(val fragment: MyFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collectLatest(MyFragmentUserInfoCoroutine(fragment, null) as suspend (UserInfo?) -> Unit)
    }

}
