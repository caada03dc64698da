/*
 * Loads the drawer's account list and settles which account is selected. The job fetches through
 * the fragment's RequestViewModel. On success it rebuilds fragment.accounts, picks a default
 * selection if none is stored, then posts AccountSelectedEvent with the matching account. An empty
 * list or an error posts the event with null instead, and an error then also runs LoadFailureBlock
 * on the main dispatcher.
 */
package app.mail.actions

import com.ralterix.android.repository.network.api.model.EmailListResponse
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import events.AccountSelectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalvelin.AppSettings
import jalvelin.MailAccountConverter
import org.greenrobot.eventbus.EventBus
import network.ErrorResult
import network.SuccessResult

class MailCenterLoadJob(val fragment: MailCenterDrawerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // viewModel.value is cast, so any other view model type throws ClassCastException here.
        val res = (fragment.viewModel.value as RequestViewModel).fetchData()
        when (res) {
            is SuccessResult -> {
                // The list is rebuilt from what the backend holds now, as the Cscm loader does, so
                // a reload after an add or a delete leaves no stale or doubled mailbox.
                fragment.accounts.clear()
                if ((res.data as EmailListResponse).list.isNotEmpty()) {
                    for (item in (res.data as EmailListResponse).list) {
                        fragment.accounts.add(MailAccountConverter.convert(item))
                    }
                    // no account selected yet: fall back to the first one
                    if (AppSettings.getSelectedAccountId() == 0) {
                        // A stored id of 0 means nothing is selected. For example, with accounts
                        // of ids 7 and 9, id 7 is stored.
                        AppSettings.setSelectedAccountId(fragment.accounts.firstOrNull()?.id ?: 0)
                    }
                    // This is checked again because the first account's own id could be 0.
                    if (AppSettings.getSelectedAccountId() != 0) {
                        val selectAccount =
                            fragment.accounts.firstOrNull { it.id == AppSettings.getSelectedAccountId() }
                        // If the stored id matches no account in the new list, no event is posted
                        // at all.
                        if (selectAccount != null) {
                            EventBus.getDefault().post(AccountSelectedEvent(selectAccount))
                        }
                    }
                } else {
                    EventBus.getDefault().post(AccountSelectedEvent(null))
                }
            }

            is ErrorResult -> {
                EventBus.getDefault().post(AccountSelectedEvent(null))
                // This runs on the main thread, after the null event has already been posted.
                withContext(Dispatchers.Main, LoadFailureBlock(fragment))
            }

            else -> {}
        }
    }

}
