package app.mail.ui2

import com.ralterix.mail.databinding.ActivityWriteBinding
import com.ralterix.mail.ui.core.WriteActivity
import event.MessageChangedEvent

class WriteAction(
    private val activity: WriteActivity,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 0 completes a send, 1 completes a draft save, 3 replays the send tap, and all others,
     * including 2, exit.
     */
    override fun invoke() {
        when (kind) {
            0 -> onSendComplete()
            1 -> onDraftSaveComplete()
            3 -> clickSend()
            else -> onExit()
        }
    }

    private fun onSendComplete() {
        // postDestroyAction runs before the event and the posted runnable, as in
        // onDraftSaveComplete.
        activity.postDestroyAction()
        v8.e.b().f(MessageChangedEvent())
        activity.handler.post(WriteDoneRunnable(activity, 0))
    }

    private fun onDraftSaveComplete() {
        activity.postDestroyAction()
        v8.e.b().f(MessageChangedEvent())
        activity.handler.post(WriteDoneRunnable(activity, 1))
    }

    /**
     * Triggers tvSend's click listener as if it were tapped; the binding cast throws if it is not
     * ActivityWriteBinding.
     */
    private fun clickSend() {
        (activity.binding as ActivityWriteBinding).tvSend.performClick()
    }

    private fun onExit() {
        WriteActivity.exit(activity)
    }
}
