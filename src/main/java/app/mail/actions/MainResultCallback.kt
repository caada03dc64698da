package app.mail.actions

import com.ralterix.mail.ui.main.MainFragment

class MainResultCallback(private val fragment: MainFragment, private val mode: Int): (Int) -> Unit {
    override fun invoke(p0: Int) {
        // Modes 0 and 1 refetch mails on 200, other modes switch mailbox, and codes other than 200
        // are ignored.
        if (mode == 0 || mode == 1) {
            if (p0 == 200) {
                fragment.openAddMail()
            }
            return
        }

        if (p0 == 200) {
            val adapter = fragment.mailAdapter
            val selectedAccount = adapter.data[adapter.selectedPosition]
            fragment.switchMailbox(selectedAccount)
        }
    }
}
