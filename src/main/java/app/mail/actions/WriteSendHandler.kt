/*
 * Handles the compose screen's send button by reading recipient, subject and body from the binding
 * and checking the recipient before anything else. Mode 0 sends through SendMailAction behind an
 * ad, with SendCallback holding the same fields as the result; every other mode saves the mail as
 * a draft through AppSettings.send with isDraft set.
 */
package app.mail.actions

import android.view.View
import app.mail.ad.AdLoader
import toast.showToast
import app.mail.tasks.SendMailAction
import app.mail.util.vibrate
import com.ralterix.mail.databinding.FragmentWriteBinding
import com.ralterix.mail.ui.main.WriteFragment
import jalvelin.AppSettings
import java.util.regex.Pattern

class WriteSendHandler(private val binding: FragmentWriteBinding, private val fragment: WriteFragment, private val mode: Int): (View) -> Unit {
    override fun invoke(view: View) {
        if (mode == 0) {
            view.vibrate()
            val to = binding.etRecipient.text.toString()
            val subject = binding.etSubject.text.toString()
            val content = binding.contentEdit.text.toString()
            if (to.isBlank() || !Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(to).matches()) {
                fragment.showToast("收件人输入有误")
                return
            }
            val sendAction = SendMailAction(fragment, to, subject, content, 1)
            val result = SendCallback(fragment, to, subject, content)
            AdLoader.show(fragment.requireActivity(), sendAction, result)
            return
        }
        view.vibrate()
        val to = binding.etRecipient.text.toString()
        val subject = binding.etSubject.text.toString()
        val content = binding.contentEdit.text.toString()
        if (to.isBlank() || !Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(to).matches()) {
            fragment.showToast("收件人输入有误")
            return
        }
        // Loading is shown before the mail is stored in the drafts folder.
        fragment.postCreateAction()
        val callback = WriteFragmentAction(fragment, 2)
        val result = WriteFragmentClickHandler(fragment, 2)
        AppSettings.send(to, subject, content, callback, result, isDraft = true)
    }
}
