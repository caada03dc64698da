package app.mail.actions

import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.DraftBoxFragment
import jalvelin.AppSettings

class DraftBoxAction(private val fragment: DraftBoxFragment, private val mode: Int): () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            return
        }

        // Every mode other than 0 reloads the folder list, with results going to handler modes 7 and 8.
        AppSettings.loadFolders(
            success = DraftBoxHandler(fragment, 7),
            error = DraftBoxHandler(fragment, 8)
        )
    }
}
