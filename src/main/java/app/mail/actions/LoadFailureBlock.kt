package app.mail.actions

import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import kotlinx.coroutines.CoroutineScope
import toast.showToast

/**
 * The drawer mail centre's mailbox list could not be loaded: the same "network request timed out"
 * message the other home screens show.
 */
class LoadFailureBlock(private val fragment: MailCenterDrawerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showToast("网络请求超时")
    }
}
