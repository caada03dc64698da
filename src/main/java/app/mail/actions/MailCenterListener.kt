package app.mail.actions

import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.MailCenterFragment
import jalvelin.MailListAction

/**
 * 各处 lambda 汇总：调用点统一 new，由 index 区分。
 */
class MailCenterListener(
    private val fragment: MailCenterFragment,
    private val text: String,
    private val index: Int
) : (Any?) -> Unit {

    private fun onUnread(count: Int) {
        fragment.handler.post(MailCenterSearchDoneTask(fragment, text, count, 5))
        fragment.binding.refreshLayout.finishRefresh()
    }

    /**
     * The items are replaced before processing. An empty list ends the refresh at once. Otherwise
     * the refresh ends when processing reports the unread count back through listener index 0.
     */
    private fun onMessageList(list: ArrayList<MessageBean>) {
        fragment.items.clear()
        fragment.items.addAll(list)
        if (list.isNotEmpty()) {
            MessageBean.parseMessages(list, MailListAction(fragment, 3), MailCenterListener(fragment, text, if (index == 2) 3 else 0))
        } else {
            fragment.binding.refreshLayout.finishRefresh()
        }
    }

    override fun invoke(arg: Any?) {
        when (index) {
            // Only index 0 expects a Number. Every other index casts arg to a message list.
            0 -> onUnread((arg as Number).toInt())
            // Index 3 takes a Number too: a folder's messages (listed through index 2) are all read.
            3 -> fragment.binding.refreshLayout.finishRefresh()
            else -> {
                @Suppress("UNCHECKED_CAST")
                onMessageList(arg as ArrayList<MessageBean>)
            }
        }
    }
}
