package addmail

import android.view.View
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding

/**
 * Flips one SSL toggle of the hand-add form: index 0 the SMTP one (binding.mustSmtpSslIv), 1 the IMAP one
 * (binding.mustImapSslIv).
 */
class SelectToggleListener(
    private val binding: ActivityHandMovementAddMailBinding,
    private val index: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val toggle = if (index == 0) binding.mustSmtpSslIv else binding.mustImapSslIv
        toggle.isSelected = !toggle.isSelected
    }
}
