package app.mail.actions

import android.view.View
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.CscmMainFragment

class CscmMainActionHandler(val fragment: CscmMainFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick((arg as Number).toInt())
            1 -> onClick(arg as View)
            2 -> onClick(arg as View)
            else -> onClick(arg as View)
        }
    }

    fun onClick(code: Int) {
        // Only result code 200 opens the add screen. Any other code is ignored.
        if (code == 200) {
            AddMailActivity.LAUNCHER.launch(fragment.requireContext())
        }
    }

    /**
     * Kinds 1 and 2 open the mail centre on the inbox and the sent folder. Any other kind opens
     * it on the trash.
     */
    fun onClick(view: View) {
        when (kind) {
            1 -> CscmMainFragment.openWithCurrentAccount(fragment, PostEventAction.ACTION_ZERO)
            2 -> CscmMainFragment.openWithCurrentAccount(fragment, PostEventAction.ACTION_ONE)
            else -> CscmMainFragment.openWithCurrentAccount(fragment, PostEventAction.ACTION_TWO)
        }
    }

}
