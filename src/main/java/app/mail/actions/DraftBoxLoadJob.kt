package app.mail.actions

import com.ralterix.android.repository.network.api.model.EmailListResponse
import com.ralterix.mail.ui.main.DraftBoxFragment
import events.AccountSelectedEvent
import jalvelin.AppSettings
import jalvelin.MailAccountConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.SuccessResult
import org.koin.core.context.GlobalContext
import repository.SettingsRepository

/**
 * Gives the drafts screen, which no loader beside it feeds when it is hosted alone, the app's
 * current mailbox: the user's mailboxes come from the backend and the stored one (else the first)
 * goes to onCurMailChangeEvent as a selection would. No mailbox, or a failed fetch, gives null,
 * which shows the empty layout with its add button.
 */
class DraftBoxLoadJob(val fragment: DraftBoxFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = GlobalContext.get().get<SettingsRepository>()
        val res = withContext(Dispatchers.IO) { repository.listEmail() }
        val list = if (res is SuccessResult) (res.data as EmailListResponse).list else emptyList()
        val chosen = list.firstOrNull { it.id == AppSettings.getSelectedAccountId() } ?: list.firstOrNull()
        fragment.onCurMailChangeEvent(AccountSelectedEvent(chosen?.let { MailAccountConverter.convert(it) }))
    }
}
