package handlers

import androidx.lifecycle.lifecycleScope
import app.mail.ui.MailAccountTimeoutAlertCoroutine
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.ui.basic.MailAccountActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import events.MailListChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.SuccessResult
import org.greenrobot.eventbus.EventBus

/**
 * Confirm action of MailAccountActivity's delete dialog (id 0): deletes the mailbox on the
 * backend; on success MailListChangeEvent (added false) takes it out of every list, on failure a
 * timeout toast shows.
 */
class DeleteMailConfirmAction(
    private val activity: MailAccountActivity,
    private val accountId: Int,
    private val account: MailAccountBean,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            val result = (activity.lazyViewModel.value as RequestViewModel).deleteAccount(accountId)
            if (result is SuccessResult) {
                EventBus.getDefault().post(MailListChangeEvent(account, false))
            } else {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, MailAccountTimeoutAlertCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
