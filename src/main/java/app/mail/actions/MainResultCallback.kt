package app.mail.actions

import com.ralterix.mail.ui.main.MainFragment

class MainResultCallback(private val fragment: MainFragment, private val mode: Int): (Int) -> Unit {
    override fun invoke(code: Int) {
        // Modes 0 and 1 open adding a mailbox on 200, other modes switch mailbox, and codes other than 200
        // are ignored.
        if (mode == 0 || mode == 1) {
            if (code == 200) {
                fragment.openAddMail()
            }
            return
        }

        if (code == 200) {
            val adapter = fragment.mailAdapter
            val selectedAccount = adapter.data[adapter.selectedPosition]
            fragment.switchMailbox(selectedAccount)
        }
    }
}
