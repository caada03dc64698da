/*
 * Runs one no-argument action chosen by kind. Kind 0 opens add-mail. Kind 1 shows an ad, passing a
 * kind 0 instance and a kind 0 action handler, which opens add-mail only on code 200. Other kinds
 * hide the ad container.
 */
package app.mail.actions

import app.mail.ad.AdLoader
import android.view.View
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.CscmMainFragment

class CscmMainClickHandler(val fragment: CscmMainFragment, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        when (kind) {
            0 -> AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            1 -> AdLoader.show(
                fragment.requireActivity(),
                CscmMainClickHandler(fragment, kind = 0),
                CscmMainActionHandler(fragment, kind = 0)
            )

            else -> fragment.binding.mustAdFl.visibility = View.GONE
        }
    }


}
