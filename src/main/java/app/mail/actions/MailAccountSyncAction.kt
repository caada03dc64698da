package app.mail.actions

import app.mail.event.AccountChangedEvent
import app.mail.net.RequestResult
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Syncs one account, then reloads the account list whether the sync succeeded or failed.
 */
class MailAccountSyncAction(
    private val fragment: MainFragment,
    private val accountId: Int,
    private val account: MailAccountBean
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val vm = fragment.viewModel.value
        val result = vm.syncAccount(accountId)
        when (result) {
            is RequestResult.Success -> {
                fragment.fetchAccounts()
                EventBus.getDefault().post(AccountChangedEvent(account, false))
            }
            is RequestResult.Failure -> {
                fragment.fetchAccounts()
                // The failure action runs on Dispatchers.Main, after fetchAccounts.
                withContext(Dispatchers.Main, MailAccountSyncFailureAction(fragment))
            }
        }
    }
}
