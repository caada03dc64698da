package handlers

import android.view.View
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.basic.MailAccountActivity

/**
 * MailAccountActivity's buttons by id: 0 closes the screen, 2 opens adding a mailbox, 4 asks to
 * delete the selected mailbox.
 */
class MailAccountClickListener(
    private val activity: MailAccountActivity,
    private val id: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (id) {
            0 -> activity.finish()
            2 -> AddMailActivity.LAUNCHER.launch(activity)
            else -> {
                // With no mailbox listed there is nothing selected to delete.
                val selected = activity.mailList.getOrNull(activity.mailAdapter.selectedPosition)
                if (selected != null) {
                    activity.showDeleteConfirm(selected)
                }
            }
        }
    }
}
