package app.mail.actions

import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.main.WriteFragment
import events.DraftSavedEvent

internal class WriteFragmentAction(private val fragment: WriteFragment, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        perform()
    }

    fun perform() {
        // 0 clears the draft, 1 and 2 save it and post a follow-up task, any other index opens
        // compose.
        when (index) {
            0 -> WriteFragment.reset(fragment)
            1 -> {
                fragment.saveDraft()
                v8.e.b().f(DraftSavedEvent())
                // Posting defers the follow-up until after the current work on the handler's
                // thread.
                fragment.handler.post(WriteRetryTask(fragment, 0))
            }
            2 -> {
                fragment.saveDraft()
                v8.e.b().f(DraftSavedEvent())
                fragment.handler.post(WriteRetryTask(fragment, 1))
            }
            else -> {
                AddMailActivity.start(fragment.requireContext())
            }
        }
    }
}
