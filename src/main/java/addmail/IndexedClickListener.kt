package addmail

import android.view.View
import support.DeferredTask
import app.dialog.MultiActionLambda
import app.mail.ad.AdLoader
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.core.MailServiceType
import com.ralterix.mail.databinding.ActivityAddMailBinding
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.add.HandMovementAddMailActivity
import com.ralterix.mail.ui.basic.FeedbackActivity
import jalvelin.AppSettings
import jalvelin.MailServiceRegistry
import toast.showToast

/**
 * The submit buttons of three forms; index says which and so what first and second are:
 * - 0: add a mailbox from a provider (binding, AddMailActivity)
 * - 1: add a mailbox by hand (binding, HandMovementAddMailActivity)
 * - 2: send feedback (FeedbackActivity, binding)
 * A mailbox is added only after its IMAP login works; then the add gate runs MultiActionLambda 2
 * or 3, which stores it on the backend. A failed login shows its message.
 */
class IndexedClickListener(
    private val index: Int,
    private val first: Any,
    private val second: Any,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> {
                val binding = first as ActivityAddMailBinding
                val activity = second as AddMailActivity
                val account = binding.mustAccountEt.text.toString().trim()
                val password = binding.mustPasswordEt.text.toString().trim()
                // A provider is known by its IMAP host, "imap." and the address's domain.
                val service = MailServiceType.entries.mapNotNull { MailServiceRegistry.findService(it.id) }
                    .firstOrNull { it.imapHost == "imap." + account.substringAfter('@') }
                // An address of no known provider gets no servers, so its login check fails.
                val bean = if (service == null) {
                    MailAccountBean(mailAccount = account, mailPassword = password)
                } else {
                    MailAccountBean(
                        mailAccount = account,
                        mailPassword = password,
                        mailType = service.type!!.id,
                        imapHost = service.imapHost,
                        imapPort = service.imapPort,
                        imapPortSSL = service.imapPortSSL,
                        imapEncryption = 1,
                        smtpHost = service.smtpHost,
                        smtpPort = service.smtpPort,
                        smtpPortSSL = service.smtpPortSSL,
                        smtpEncryption = 1,
                    )
                }
                // The login check leaves the mailbox in use as it is; AppSettings hands both answers
                // to the main thread. An added mailbox is chosen through its event.
                AppSettings.checkLogin(bean, {
                    val add = MultiActionLambda(2, activity, bean)
                    AdLoader.show(activity, add) { code -> if (code == 200) add() else Unit }
                }, { message -> DeferredTask(18, activity, message).run() })
            }
            1 -> {
                val binding = first as ActivityHandMovementAddMailBinding
                val activity = second as HandMovementAddMailActivity
                val imapSsl = binding.mustImapSslIv.isSelected
                val smtpSsl = binding.mustSmtpSslIv.isSelected
                val imapPort = binding.mustImapPortEt.text.toString().trim()
                val smtpPort = binding.mustSmtpPortEt.text.toString().trim()
                // One port per server is entered; it serves whichever of SSL or plain is chosen.
                val bean = MailAccountBean(
                    mailAccount = binding.mustAccountEt.text.toString().trim(),
                    mailPassword = binding.mustPasswordEt.text.toString().trim(),
                    mailType = activity.selectedType.id,
                    imapHost = binding.mustImapHostEt.text.toString().trim(),
                    imapPort = imapPort,
                    imapPortSSL = imapPort,
                    imapEncryption = if (imapSsl) 1 else 0,
                    smtpHost = binding.mustSmtpHostEt.text.toString().trim(),
                    smtpPort = smtpPort,
                    smtpPortSSL = smtpPort,
                    smtpEncryption = if (smtpSsl) 1 else 0,
                )
                AppSettings.checkLogin(bean, {
                    val add = MultiActionLambda(3, activity, bean)
                    AdLoader.show(activity, add) { code -> if (code == 200) add() else Unit }
                }, { message -> DeferredTask(19, activity, message).run() })
            }
            else -> {
                val activity = first as FeedbackActivity
                showToast(activity, "提交成功，感谢您的反馈")
                activity.finish()
            }
        }
    }
}
