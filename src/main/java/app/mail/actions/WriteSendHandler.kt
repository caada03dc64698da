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
    override fun invoke(p0: View) {
        if (mode == 0) {
            p0.vibrate()
            val to = binding.etRecipient.text.toString()
            val cc = binding.etSubject.text.toString()
            val content = binding.contentEdit.text.toString()
            if (to.isBlank() || !Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(to).matches()) {
                fragment.showToast("收件人输入有误")
                return
            }
            // Mode 0 sends through AdLoader, while other modes send directly.
            val setPage = SendMailAction(fragment, to, cc, content, 1)
            val result = SendCallback(fragment, to, cc, content)
            AdLoader.show(fragment.requireActivity(), setPage, result)
            return
        }
        p0.vibrate()
        val to = binding.etRecipient.text.toString()
        val cc = binding.etSubject.text.toString()
        val content = binding.contentEdit.text.toString()
        if (to.isBlank() || !Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(to).matches()) {
            fragment.showToast("收件人输入有误")
            return
        }
        // Loading is shown before the mail is stored in the drafts folder.
        fragment.postCreateAction()
        val callback = WriteFragmentAction(fragment, 2)
        val result = WriteFragmentClickHandler(fragment, 2)
        AppSettings.send(to, cc, content, callback, result, isDraft = true)
    }
}
