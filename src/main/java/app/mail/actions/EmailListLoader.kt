/*
 * Fetches the account list through the fragment's RequestViewModel and rebuilds fragment.accounts
 * from it, converting each item with MailAccountConverter. With a non-empty list it then either
 * hands the stored selected account to CscmAccountConnectCoroutine on the main thread or, when no
 * id is stored, stores and connects the first account. An empty list or an ErrorResult posts an
 * AccountSelectedEvent carrying null, and an error also runs CscmNetworkTimeoutCoroutine on the
 * main thread.
 */
package app.mail.actions

import callbacks.AccountCallback
import com.ralterix.android.repository.network.api.model.EmailListResponse
import com.ralterix.mail.ui.main.CscmMainFragment
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import events.AccountSelectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalvelin.AppSettings
import jalvelin.MailAccountConverter
import network.ErrorResult
import network.SuccessResult
import org.greenrobot.eventbus.EventBus

internal object EmailListLoader {
    suspend fun load(fragment: CscmMainFragment) {
        val result = (fragment.viewModel.value as RequestViewModel).fetchData()
        if (result is SuccessResult) {
            // Cleared only on success, so an error leaves the previously loaded accounts in place.
            fragment.accounts.clear()
            val response = result.data as EmailListResponse
            if (response.list.isNotEmpty()) {
                for (item in response.list) {
                    fragment.accounts.add(MailAccountConverter.convert(item))
                }
                val selectedId = AppSettings.getSelectedAccountId()
                // 0 means nothing is stored; a stored id that matches no loaded account leads to
                // no further step.
                if (selectedId != 0) {
                    val found = fragment.accounts.find { it.id == AppSettings.getSelectedAccountId() }
                    if (found != null) {
                        withContext(Dispatchers.Main, CscmAccountConnectCoroutine(fragment, found, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // No account stored yet: remember the first one and select it
                    AppSettings.setSelectedAccountId(fragment.accounts[0].id ?: 0)
                    AppSettings.connect(fragment.accounts[0], AccountCallback(fragment.accounts[0], 9), RefreshEventCallback.errorInstance)
                }
            } else {
                EventBus.getDefault().post(AccountSelectedEvent(null))
            }
        } else if (result is ErrorResult) {
            EventBus.getDefault().post(AccountSelectedEvent(null))
            withContext(Dispatchers.Main, CscmNetworkTimeoutCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
