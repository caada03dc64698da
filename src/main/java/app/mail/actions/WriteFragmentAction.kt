/*
 * Runs one compose-screen follow-up chosen by the index fixed at construction, with invoke only
 * delegating to perform. Indices 1 and 2 differ only in the WriteClearTask index posted to the
 * fragment's handler, and both first post a MessageChangedEvent to EventBus subscribers.
 */
package app.mail.actions

import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.WriteFragment
import events.MessageChangedEvent
import org.greenrobot.eventbus.EventBus

internal class WriteFragmentAction(private val fragment: WriteFragment, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // 0 clears the form, 1 (sent) and 2 (saved) hide the loading and clear it, any other index opens
        // compose.
        when (index) {
            0 -> WriteFragment.clearFields(fragment)
            1 -> {
                fragment.postDestroyAction()
                EventBus.getDefault().post(MessageChangedEvent())
                fragment.handler.post(WriteClearTask(fragment, 0))
            }
            2 -> {
                fragment.postDestroyAction()
                EventBus.getDefault().post(MessageChangedEvent())
                fragment.handler.post(WriteClearTask(fragment, 1))
            }
            else -> {
                // Reached with index 3, which WriteFragmentClickHandler passes to AdLoader.show.
                AddMailActivity.LAUNCHER.launch(fragment.requireContext())
            }
        }
    }
}
