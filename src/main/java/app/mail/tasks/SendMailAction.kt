package app.mail.tasks

import app.mail.actions.WriteFragmentAction
import app.mail.actions.WriteFragmentClickHandler
import com.ralterix.mail.ui.main.WriteFragment
import jalvelin.AppSettings

/**
 * The write screen's send after its ad gate (id 1): with the loading dialog up, the mail goes out
 * over SMTP; success and failure come back as they do for SendCallback.
 */
class SendMailAction(
    private val fragment: WriteFragment,
    private val to: String,
    private val subject: String,
    private val content: String,
    val id: Int
) : () -> Unit {
    override fun invoke() {
        fragment.postCreateAction()
        AppSettings.send(to, subject, content, WriteFragmentAction(fragment, 1), WriteFragmentClickHandler(fragment, 1), false)
    }
}
