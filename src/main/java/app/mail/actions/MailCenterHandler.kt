/*
 * One-argument callback for the mail center fragment that casts its argument according to index
 * and routes it to a click, message or list path. Clicks open search or show an ad tied to the
 * writer. Messages and lists become tasks posted on the fragment's handler, some after updating
 * the loading state and posting a RefreshEvent.
 */
package app.mail.actions

import android.view.View
import app.mail.ad.AdLoader
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.core.WriteActivity
import com.ralterix.mail.ui.main.MailCenterFragment
import com.ralterix.mail.ui.search.SearchActivity
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import support.DeferredTask

/**
 * 各处 lambda 汇总：调用点统一 new，由 index 区分。
 */
class MailCenterHandler(
    private val fragment: MailCenterFragment,
    private val index: Int
) : (Any?) -> Unit {

    private fun onClick(view: View) {
        when (index) {
            1 -> SearchActivity.startSearch(fragment.requireContext())
            3 -> {
                // The ad receives index 2 callbacks, which both open the writer, the handler only
                // on result 200.
                AdLoader.show(
                    fragment.requireActivity(),
                    MailCenterAction(fragment, 2),
                    MailCenterHandler(fragment, 2)
                )
            }
            else -> fragment.requireActivity().finish()
        }
    }

    /**
     * Reached for indexes 4, 5, 7, 8 and any index that invoke does not match. Each posts a
     * MailCenterTask with the message, its last argument chosen by index: 5 gives 1, 7 gives 2, 8
     * gives 3 and the rest give 4.
     */
    private fun onMessage(message: String) {
        when (index) {
            5 -> {
                fragment.handler.post(MailCenterTask(fragment, message, 1))
            }
            7 -> {
                fragment.updateLoadingState(false, true)
                EventBus.getDefault().post(RefreshEvent())
                fragment.handler.post(MailCenterTask(fragment, message, 2))
            }
            8 -> {
                fragment.updateLoadingState(false, true)
                EventBus.getDefault().post(RefreshEvent())
                fragment.handler.post(MailCenterTask(fragment, message, 3))
            }
            else -> fragment.handler.post(MailCenterTask(fragment, message, 4))
        }
    }

    /**
     * Index 6 updates the loading state before queuing the list, while index 9 instead queues a
     * scroll task ahead of the same DeferredTask.
     */
    private fun onListLoaded(list: ArrayList<MessageBean>) {
        when (index) {
            6 -> {
                fragment.updateLoadingState(true, false)
                fragment.handler.post(DeferredTask(26, fragment, list))
            }
            else -> {
                fragment.handler.post(MailCenterScrollTask(fragment, 1))
                fragment.handler.post(DeferredTask(26, fragment, list))
            }
        }
    }

    /**
     * The type of arg depends on index: Number for 0 and 2, View for 1 and 3, ArrayList<MessageBean>
     * for 6 and 9, and String for everything else.
     */
    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                // Any other number is ignored, so only result 200 opens the add-mail screen.
                if ((arg as Number).toInt() == 200) {
                    AddMailActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            1, 3 -> onClick(arg as View)
            2 -> {
                if ((arg as Number).toInt() == 200) {
                    WriteActivity.startWrite(fragment.requireContext())
                }
            }
            4 -> onMessage(arg as String)
            5 -> onMessage(arg as String)
            6, 9 -> {
                @Suppress("UNCHECKED_CAST")
                onListLoaded(arg as ArrayList<MessageBean>)
            }
            7 -> onMessage(arg as String)
            8 -> onMessage(arg as String)
            else -> onMessage(arg as String)
        }
    }
}
