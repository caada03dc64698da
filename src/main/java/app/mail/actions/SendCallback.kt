package app.mail.actions

import com.ralterix.mail.ui.main.WriteFragment
import jalvelin.AppSettings

internal class SendCallback(private val fragment: WriteFragment, private val to: String, private val subject: String, private val content: String) : Function1<Any?, Unit> {
    override fun invoke(code: Any?) {
        // Only code 200 sends; any other code drops the send, and a non-number throws.
        if ((code as Number).toInt() == 200) {
            fragment.postCreateAction()
            // Results return through action 1 and handler 1, which both hide the loading dialog.
            AppSettings.send(this.to, this.subject, this.content, WriteFragmentAction(fragment, 1), WriteFragmentClickHandler(fragment, 1), false)
        }
    }
}
