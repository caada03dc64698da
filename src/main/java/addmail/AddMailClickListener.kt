package addmail

import android.view.View
import com.ralterix.mail.ui.add.AddMaiHelpActivity
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.add.HandMovementAddMailActivity

/**
 * AddMailActivity's clicks by id: 0 closes the screen, 2 opens the authorisation-code help, 3
 * opens adding by hand.
 */
class AddMailClickListener(
    private val activity: AddMailActivity,
    private val id: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (id) {
            0 -> activity.finish()
            2 -> AddMaiHelpActivity.LAUNCHER.launch(activity)
            else -> HandMovementAddMailActivity.LAUNCHER.launch(activity)
        }
    }
}
