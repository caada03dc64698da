package addmail

import android.view.View
import com.ralterix.mail.core.MailServiceType
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding
import com.ralterix.mail.ui.add.HandMovementAddMailActivity
import jalvelin.MailServiceRegistry

/**
 * When the address field of the hand-add form loses focus, the provider of the address (known by
 * its IMAP host, "imap." and the domain) becomes the form's selectedType; any other address is
 * OTHER.
 */
class AccountFocusListener(
    private val binding: ActivityHandMovementAddMailBinding,
    private val activity: HandMovementAddMailActivity,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        val domain = binding.mustAccountEt.text.toString().trim().substringAfter('@')
        val service = MailServiceType.entries.mapNotNull { MailServiceRegistry.findService(it.id) }
            .firstOrNull { it.imapHost == "imap.$domain" }
        activity.selectedType = service?.type ?: MailServiceType.OTHER
    }
}
