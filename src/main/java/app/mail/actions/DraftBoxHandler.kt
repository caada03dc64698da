/*
 * Routes callback results for the draft box screen into fragment updates, with the branch fixed by
 * the mode given at construction. invoke casts its argument by mode and sends views to onClick,
 * fetched message lists to handleList and strings to handleText, while modes 2 and 4 are handled
 * inline. Several branches create another DraftBoxHandler with a different mode as the next
 * callback, so a list load runs through mode 5 and then mode 4. Later UI work is posted to
 * fragment.handler rather than run directly.
 */
package app.mail.actions

import android.view.View
import support.DeferredTask
import app.mail.ad.AdLoader
import events.RefreshEvent
import app.mail.tasks.MarkReadCallback
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.DraftBoxFragment
import com.ralterix.mail.ui.search.SearchActivity
import jalvelin.AppSettings
import jalvelin.MailListAction
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import javax.mail.Message

/**
 * The mode picks both the branch and the type arg is cast to, so passing the wrong kind of argument
 * for a mode throws ClassCastException.
 */
class DraftBoxHandler(private val fragment: DraftBoxFragment, private val mode: Int): (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            // Modes 0 and 1 act in onClick itself; mode 3 reaches its last line and shows an ad in
            // front of the composer.
            0, 1, 3 -> {
                onClick(arg as View)
            }
            5, 7, 10 -> {
                handleList(arg as ArrayList<Message>)
            }
            2 -> {
                // Any result code other than 200 leaves the screen unchanged.
                if ((arg as Number).toInt() == 200) {
                    AddMailActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            4 -> {
                fragment.handler.post(DraftBoxActionTask(fragment, 1))
            }
            else -> {
                // Modes 6, 8, 9 and any mode not listed above expect a String.
                handleText(arg as String)
            }
        }
    }

    fun onClick(view: View) {
        if (mode == 0) {
            SearchActivity.startSearch(fragment.requireContext())
            return
        }

        if (mode == 1) {
            // 将未读邮件标记为已读
            fragment.mailAdapter.data.forEachIndexed { index, item ->
                if (!item.isRead) {
                    item.isRead = true
                    //更新
                    fragment.mailAdapter.notifyItemChanged(index)
                }
            }

            // One-element array, so MarkReadCallback gets a mutable slot rather than a copied
            // value.
            val success = BooleanArray(1)
            // Adapter rows were already flipped to read above, so the list updates before this
            // call reports back; all of fragment.messages is passed, read or not.
            AppSettings.markAsRead(
                messages = fragment.messages.toTypedArray(),
                callback = MarkReadCallback(3, success, fragment)
            )
            return
        }

        AdLoader.show(fragment.requireActivity(), DraftBoxAction(fragment, 0), DraftBoxHandler(fragment, 2))
    }

    fun handleText(text: String) {
        when (mode) {
            6 -> {
                fragment.handler.post(DraftBoxFolderTask(fragment, text, 1))
            }
            8 -> {
                // Modes 8 and 9 differ only in the folder task mode they post.
                fragment.updateLoadingState(false, true)
                EventBus.getDefault().post(RefreshEvent())
                fragment.handler.post(DraftBoxFolderTask(fragment, text, 2))
            }
            9 -> {
                fragment.updateLoadingState(false, true)
                EventBus.getDefault().post(RefreshEvent())
                fragment.handler.post(DraftBoxFolderTask(fragment, text, 3))
            }
            else -> {
                fragment.handler.post(DraftBoxFolderTask(fragment, text, 4))
            }
        }
    }

    fun handleList(messages: ArrayList<Message>) {
        if (mode == 5) {
            // The new list replaces the old one even when it is empty.
            fragment.messages.clear()
            fragment.messages.addAll(messages)
            if (messages.isNotEmpty()) {
                val callback = MailListAction(fragment, type = 1)
                val result = DraftBoxHandler(fragment, 4)
                // Mode 4 as the result posts the same DraftBoxActionTask mode 1 that the empty
                // branch posts directly.
                MessageBean.parseMessages(messages, callback, result)
                return
            } else {
                fragment.updateLoadingState(false, false)
                fragment.handler.post(DraftBoxActionTask(fragment, 1))
                return
            }
        }
        if (mode == 7) {
            // Mode 7 receives the folder-load success from DraftBoxAction.
            fragment.updateLoadingState(true, false)
            fragment.handler.post(DeferredTask(23, fragment, messages))
            return
        }

        // Handler posts run in order, so DraftBoxActionTask mode 2 runs before DeferredTask.
        fragment.handler.post(DraftBoxActionTask(fragment, 2))
        fragment.handler.post(DeferredTask(23, fragment, messages))
    }
}
