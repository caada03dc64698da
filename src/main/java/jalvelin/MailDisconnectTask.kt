package jalvelin

/**
 * Drops the mail connection once no mailbox is selected: kind 0 closes the open folder, any
 * other kind closes the store and forgets the account and its folders. Runs on AppSettings.executor.
 */
class MailDisconnectTask(private val kind: Int) : Runnable {
    override fun run() {
        try {
            if (kind == 0) {
                AppSettings.currentFolder?.let { if (it.isOpen) it.close(false) }
                AppSettings.currentFolder = null
                AppSettings.folderName = ""
            } else {
                AppSettings.store?.close()
                AppSettings.store = null
                AppSettings.account = null
                AppSettings.lastAccount = ""
                AppSettings.folders.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
