package addmail

import android.view.View
import com.ralterix.mail.databinding.ActivityHandMovementAddMailBinding

/**
 * Flips one SSL toggle of the hand-add form: index 0 the SMTP one (binding.d), 1 the IMAP one
 * (binding.h).
 */
class SelectToggleListener(
    private val binding: ActivityHandMovementAddMailBinding,
    private val index: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val toggle = if (index == 0) binding.d else binding.h
        toggle.isSelected = !toggle.isSelected
    }
}
