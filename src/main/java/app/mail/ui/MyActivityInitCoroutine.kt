package app.mail.ui

import com.ralterix.mail.ui.basic.MyActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the user state while MyActivity lives. The page shows no user, so each state goes to
 * the no-op block; the collection keeps the state current for the settings row's login check.
 */
class MyActivityInitCoroutine(private val activity: MyActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (activity.viewModel.value as RequestViewModel).stateFlow
            .collectLatest(UserInfoNoopCoroutine(2, null) as suspend (Any?) -> Unit)
    }
}
