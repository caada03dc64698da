/*
 * Handles mail-centre drawer callbacks by kind. Kind 0 shows a count as a tip under text, kind 3
 * ends the refresh, and other kinds load fetched messages.
 */
package app.mail.actions

import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import jalvelin.MailListAction

class MailCenterDrawerHandler(
    val fragment: MailCenterDrawerFragment,
    val text: String,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick((arg as Number).toInt())
            // 3: a folder's messages (listed through kind 2) have all been read.
            3 -> fragment.binding.refreshLayout.finishRefresh()
            else -> onClick(arg as ArrayList<MessageBean>)
        }
    }

    fun onClick(size: Int) {
        // The tip update is posted through the handler, while the refresh stops at once.
        fragment.handler.post { fragment.updateTip(text, size) }
        fragment.binding.refreshLayout.finishRefresh()
    }

    fun onClick(results: ArrayList<MessageBean>) {
        // The list is cleared and refilled even when results is empty, so an empty fetch empties
        // it.
        fragment.itemList.clear()
        fragment.itemList.addAll(results)
        if (results.isNotEmpty()) {
            // Kind 2 completes with kind 3, which only stops refreshing. Other kinds complete with
            // kind 0, which also posts the size.
            MessageBean.parseMessages(results, MailListAction(fragment, 2), MailCenterDrawerHandler(fragment, text, if (kind == 2) 3 else 0))
        } else {
            fragment.binding.refreshLayout.finishRefresh()
        }
    }
}
