/*
 * No-argument callback for the main fragment: index 0 opens the add-mail screen, 1 hides the ad
 * container, and any other index loads folders, handing over click handlers 7 and 8.
 */
package app.mail.actions

import android.view.View
import com.ralterix.mail.ui.add.AddMailActivity

class WhctjyMainAction(
    private val fragment: com.ralterix.mail.ui.main.WhctjyMainFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0  -> AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            1 -> fragment.binding.mustAdFl.visibility = View.GONE
            else -> jalvelin.AppSettings.loadFolders(
                WhctjyMainClickHandler(fragment, 7),
                WhctjyMainClickHandler(fragment, 8)
            )
        }
    }
}
