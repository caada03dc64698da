/*
 * Runs the detail screen's delete flow by kind. Kind 1 submits a MessageMoveTask to
 * AppSettings.executor. Kind 0, and every other kind, ends the pending state and posts
 * MessageChangedEvent. It then queues a DetailDoneRunnable, variant 0 for kind 0 and variant 1
 * otherwise.
 */
package app.mail.ui

import com.ralterix.mail.ui.core.DetailActivity
import events.MessageChangedEvent
import jalvelin.AppSettings
import jalvelin.MessageMoveTask
import org.greenrobot.eventbus.EventBus

class DetailLoadAction(
    private val activity: DetailActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> onDeleteComplete()
            1 -> onDeleteConfirmPositive()
            else -> onRestoreComplete()
        }
    }

    private fun onDeleteComplete() {
        activity.postDestroyAction()
        EventBus.getDefault().post(MessageChangedEvent())
        val handler = activity.handler
        handler.post(DetailDoneRunnable(activity, 0))
    }

    /** Submits the task for the current message on the shared executor. */
    private fun onDeleteConfirmPositive() {
        // postCreateAction here is paired with the postDestroyAction that the completion and
        // result callbacks call later.
        activity.postCreateAction()
        // This throws if message became null after the confirmation dialog checked it.
        val message = activity.message!!
        // Completion goes to onDeleteComplete (kind 0), and the String result goes to
        // DetailClickHandler kind 3.
        val done = DetailLoadAction(activity, 0)
        val result = DetailClickHandler(activity, 3)
        val task = MessageMoveTask(message, result, done, 0)
        AppSettings.executor.submit(task)
    }

    private fun onRestoreComplete() {
        activity.postDestroyAction()
        EventBus.getDefault().post(MessageChangedEvent())
        val handler = activity.handler
        handler.post(DetailDoneRunnable(activity, 1))
    }
}
