/*
 * No-argument callback for the mail center fragment whose action is picked by index: 0 opens the
 * add-mail screen, 1 shows an ad, 2 opens the writer, 3 hides the ad container, and any other
 * index loads folders.
 */
package app.mail.actions

import android.view.View
import app.mail.ad.AdLoader
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.core.WriteActivity
import com.ralterix.mail.ui.main.MailCenterFragment

/**
 * 各处 lambda 汇总：逻辑在 [invoke]，由 index 区分。
 */
class MailCenterAction(
    private val fragment: MailCenterFragment,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            }
            1 -> {
                // Both callbacks given to the ad use index 0, so either path leads to the add-mail
                // screen; the handler does so only on result 200.
                AdLoader.show(
                    fragment.requireActivity(),
                    MailCenterAction(fragment, 0),
                    MailCenterHandler(fragment, 0)
                )
            }
            in 2..3 -> {
                if (index == 2) {
                    WriteActivity.startWrite(fragment.requireContext())
                } else {
                    fragment.binding.mustAdFl.visibility = View.GONE
                }
            }
            else -> jalvelin.AppSettings.loadFolders(
                MailCenterHandler(fragment, 6),
                MailCenterHandler(fragment, 7)
            )
        }
    }
}
