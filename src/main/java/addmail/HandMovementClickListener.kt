/*
 * Closes the hand-add screen when the view it is set on is clicked, whatever id it was given.
 */
package addmail

import android.view.View
import com.ralterix.mail.ui.add.HandMovementAddMailActivity

/**
 * HandMovementAddMailActivity's close button (id 0).
 */
class HandMovementClickListener(
    private val activity: HandMovementAddMailActivity,
    private val id: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}
