/*
 * Handles the compose screen's send and draft buttons. The two-argument constructor yields kind 1
 * (send), and the three-argument one yields kind 2 (draft); its variant value is ignored. Both
 * paths hide the keyboard and require a non-empty recipient that matches EMAIL_PATTERN. They then
 * call postCreateAction and AppSettings.send with a WriteAction and a WriteResultHandler, and show
 * an invalid-recipient toast otherwise.
 */
package app.mail.ui

import android.view.View
import com.ralterix.mail.databinding.ActivityWriteBinding
import com.ralterix.mail.ui.core.WriteActivity
import input.KeyboardUtils
import java.util.regex.Pattern
import jalvelin.AppSettings
import toast.showToast

class SendClickHandler private constructor(
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Both public constructors assign binding and activity, and the primary constructor is
     * private, so both are set before invoke can run.
     */
    private lateinit var binding: ActivityWriteBinding
    private var activity: WriteActivity? = null

    constructor(binding: ActivityWriteBinding, activity: WriteActivity) : this(1) {
        this.binding = binding
        this.activity = activity
    }

    constructor(binding: ActivityWriteBinding, activity: WriteActivity, variant: Int) : this(2) {
        this.binding = binding
        this.activity = activity
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> onSendClick(arg as View)
            else -> onDraftClick(arg as View)
        }
    }

    companion object {
        private const val EMAIL_PATTERN = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}"

        /** Validates the recipient address, then sends; shows a toast when it is invalid. */
        @JvmStatic
        fun validateAndSend(binding: ActivityWriteBinding, activity: WriteActivity) {
            val recipient = binding.mustReceiveEt.text.toString()
            val subject = binding.mustTitleEt.text.toString()
            val content = binding.mustContentEt.text.toString()
            // An empty recipient skips matching. Both that case and a failed match fall through to
            // the toast; only a successful send returns early.
            if (recipient.length != 0) {
                val isValid = Pattern.compile(EMAIL_PATTERN).matcher(recipient).matches()
                if (isValid) {
                    activity.postCreateAction()
                    // Send uses WriteAction kind 0, WriteResultHandler kind 1 and a final flag of
                    // false; the draft path uses kinds 1 and 2 and true.
                    AppSettings.send(
                        recipient,
                        subject,
                        content,
                        WriteAction(activity, 0),
                        WriteResultHandler(activity, 1),
                        false
                    )
                    return
                }
            }
            showToast(activity, "收件人输入有误")
        }
    }

    private fun onSendClick(targetView: View) {
        KeyboardUtils.hideKeyboard(targetView)
        // activity is non-null here because both public constructors set it.
        validateAndSend(binding, activity!!)
    }

    /** Validates the recipient address inline, then sends with the flag set. */
    private fun onDraftClick(targetView: View) {
        KeyboardUtils.hideKeyboard(targetView)
        val recipient = binding.mustReceiveEt.text.toString()
        val subject = binding.mustTitleEt.text.toString()
        val content = binding.mustContentEt.text.toString()
        // Repeats the checks in validateAndSend inline, differing only in the callback kinds and
        // the true flag passed to send.
        if (recipient.length != 0) {
            val isValid = Pattern.compile(EMAIL_PATTERN).matcher(recipient).matches()
            if (isValid) {
                activity!!.postCreateAction()
                AppSettings.send(
                    recipient,
                    subject,
                    content,
                    WriteAction(activity!!, 1),
                    WriteResultHandler(activity!!, 2),
                    true
                )
                return
            }
        }
        showToast(activity!!, "收件人输入有误")
    }
}
