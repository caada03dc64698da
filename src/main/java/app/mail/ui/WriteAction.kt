package app.mail.ui

import com.ralterix.mail.ui.core.WriteActivity
import events.MessageChangedEvent
import org.greenrobot.eventbus.EventBus

class WriteAction(
    private val activity: WriteActivity,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 0 completes a send, 1 completes a draft save, 3 taps save draft, and all others,
     * including 2, exit.
     */
    override fun invoke() {
        when (kind) {
            0 -> onSendComplete()
            1 -> onDraftSaveComplete()
            3 -> clickSaveDraft()
            else -> onExit()
        }
    }

    private fun onSendComplete() {
        // postDestroyAction runs before the event and the posted runnable, as in
        // onDraftSaveComplete.
        activity.postDestroyAction()
        EventBus.getDefault().post(MessageChangedEvent())
        activity.handler.post(WriteDoneRunnable(activity, 0))
    }

    private fun onDraftSaveComplete() {
        activity.postDestroyAction()
        EventBus.getDefault().post(MessageChangedEvent())
        activity.handler.post(WriteDoneRunnable(activity, 1))
    }

    /**
     * Triggers mustSaveAny's click listener (save draft) as if it were tapped.
     */
    private fun clickSaveDraft() {
        activity.binding.mustSaveAny.performClick()
    }

    private fun onExit() {
        WriteActivity.backWithoutPrompt(activity)
    }
}
