/*
 * Handles two-argument list callbacks for a box fragment, selected by kind. Kind 0 is a tap on the
 * message at a position. It marks the message read in the background and locally, redraws that
 * row, broadcasts the new unread count, then opens the message. Any other kind forwards the list
 * to the fragment's handler as a deferred task.
 */
package app.mail.actions

import support.DeferredTask
import androidx.lifecycle.lifecycleScope
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.core.DetailActivity
import com.ralterix.mail.ui.core.WriteActivity
import com.ralterix.mail.ui.main.BoxFragment
import events.TabTipSizeChangeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jalvelin.AppSettings
import org.greenrobot.eventbus.EventBus

class BoxMessageReadHandler(val fragment: BoxFragment, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> onClick(first as MessageBean, (second as Number).toInt())
            else -> onClick(first as ArrayList<MessageBean>, second as MessageBean)
        }
    }

    fun onClick(item: MessageBean, position: Int) {
        // persist the read state in the background
        fragment.lifecycleScope.launch(Dispatchers.IO) { MarkMessageReadTask(item, null).invokeSuspend(Unit) }
        // The flag is set locally before counting, so the count below already excludes this item
        // even if the background task has not run. For example, with 2 unread of 5, tapping one
        // posts 1.
        item.isRead = true
        fragment.adapter?.notifyItemChanged(position)
        // With no adapter, the count is 0.
        val unreadList = fragment.adapter?.items?.filterNot { it.isRead } ?: ArrayList<MessageBean>()
        EventBus.getDefault().post(TabTipSizeChangeEvent(unreadList.size))
        AppSettings.currentMessage = item.message
        // typeId 3 opens the writer with the recipient, title and content. Every other typeId
        // opens the detail screen, with the flag true only for typeId 4.
        if (fragment.typeId == 3) {
            WriteActivity.startDraft(fragment.requireContext(), item.recipientAccount, item.title, item.content)
        } else {
            DetailActivity.startDetail(fragment.requireContext(), item, fragment.typeId == 4)
        }
    }

    fun onClick(list: ArrayList<MessageBean>, item: MessageBean) {
        fragment.handler.post(DeferredTask(20, fragment, list))
    }
}
