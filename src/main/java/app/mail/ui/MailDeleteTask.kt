package app.mail.ui

import androidx.lifecycle.lifecycleScope
import app.mail.actions.MailAccountDeleteAction
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.ui.main.MainFragment
import kotlinx.coroutines.launch

/**
 * The mailbox list's delete confirm (id 1): the mailbox accountId is deleted on the backend by
 * MailAccountDeleteAction in the fragment's lifecycle scope, which then reloads the list.
 */
class MailDeleteTask(
    private val fragment: MainFragment,
    private val accountId: Int,
    private val account: MailAccountBean,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(block = MailAccountDeleteAction(fragment, accountId, account))
    }
}
