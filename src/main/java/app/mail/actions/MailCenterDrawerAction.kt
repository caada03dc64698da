/*
 * Runs one drawer action on a MailCenterDrawerFragment, chosen by the mode given at construction:
 * open the add-mailbox screen, show an ad leading there, open the compose screen, hide the account
 * card, or reload folders. Each branch returns before the next check, so exactly one branch runs
 * per call.
 */
package app.mail.actions

import android.view.View
import app.mail.ad.AdLoader
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.core.WriteActivity
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import jalvelin.AppSettings

class MailCenterDrawerAction(private val fragment: MailCenterDrawerFragment, private val mode: Int): () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            return
        }

        // Mode 1 wraps mode 0 in an ad, and MailCenterDrawerCallback index 0 receives the result.
        if (mode == 1) {
            val addAction = MailCenterDrawerAction(fragment, 0)
            val refreshHandler = MailCenterDrawerCallback(fragment, 0)
            AdLoader.show(fragment.requireActivity(), addAction, refreshHandler)
            return
        }

        if (mode == 2) {
            WriteActivity.startWrite(fragment.requireContext())
            return
        }

        if (mode == 3) {
            val binding = fragment.binding
            val card = binding.accountCard
            // GONE also frees the card's layout space.
            card.visibility = View.GONE
            return
        }

        // Any mode above 3 reloads the folder list through handler modes 11 and 12.
        val successCallback = MailCenterDrawerCallback(fragment, 11)
        val errorCallback = MailCenterDrawerCallback(fragment, 12)
        AppSettings.loadFolders(successCallback, errorCallback)
    }
}
