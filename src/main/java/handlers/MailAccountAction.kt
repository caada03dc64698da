package handlers

import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.basic.MailAccountActivity

/**
 * MailAccountActivity's empty-list action (id 2): open adding a mailbox.
 */
class MailAccountAction(
    private val activity: MailAccountActivity,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        AddMailActivity.LAUNCHER.launch(activity)
    }
}
