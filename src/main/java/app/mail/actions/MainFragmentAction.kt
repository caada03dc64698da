/*
 * Performs one MainFragment action per mode: modes 0 and 2 open add-mail, mode 1 shows an ad built
 * from mode 0 and MainResultCallback mode 0, mode 3 switches to the selected mailbox, and any
 * other mode hides the ad container.
 */
package app.mail.actions

import android.view.View
import app.mail.ad.AdLoader
import com.ralterix.mail.ui.main.MainFragment

class MainFragmentAction(
    private val fragment: MainFragment,
    private val mode: Int
): () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        if (mode == 0) {
            fragment.openAddMail()
            return
        }

        if (mode == 1) {
            val result = MainResultCallback(fragment, 0)
            val callback = MainFragmentAction(fragment, 0)
            AdLoader.show(fragment.requireActivity(), callback, result)
            return
        }

        if (mode == 2) {
            fragment.openAddMail()
            return
        }

        if (mode == 3) {
            val adapter = fragment.mailAdapter
            // selectedPosition is used as an index without a bounds check.
            val item = adapter.data[adapter.selectedPosition]
            fragment.switchMailbox(item)
            return
        }

        fragment.binding.mustAdFl.visibility = View.GONE
    }
}
