/*
 * Runs as a coroutine block: it asks the fragment's RequestViewModel to delete accountId, then
 * branches on the result type. A success also posts a MailListChangeEvent carrying the account and
 * false.
 */
package app.mail.actions

import events.MailListChangeEvent
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.ui.main.MainFragment
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ErrorResult
import network.SuccessResult
import org.greenrobot.eventbus.EventBus

/**
 * Deletes one account on the backend, then reloads the account list whether the delete succeeded
 * or failed.
 */
class MailAccountDeleteAction(
    private val fragment: MainFragment,
    private val accountId: Int,
    private val account: MailAccountBean
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast assumes that the fragment's lazy view model is a RequestViewModel; any other
        // type throws ClassCastException.
        val vm = fragment.lazyViewModel.value as RequestViewModel
        val result = vm.deleteAccount(accountId)
        // A result that is neither SuccessResult nor ErrorResult matches no branch, so nothing is
        // reloaded and no message is shown.
        when (result) {
            is SuccessResult -> {
                fragment.fetchAccounts()
                // The event is posted only after fetchAccounts returns.
                EventBus.getDefault().post(MailListChangeEvent(account, false))
            }
            is ErrorResult -> {
                fragment.fetchAccounts()
                // The failure action runs on Dispatchers.Main, after fetchAccounts.
                withContext(Dispatchers.Main, NetworkTimeoutToastTask(fragment, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
