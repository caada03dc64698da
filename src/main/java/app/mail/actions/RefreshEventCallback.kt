/*
 * Ignores the message it receives and posts a new RefreshEvent on the default EventBus. Both type
 * values do the same, so the two shared instances differ only in their type field.
 */
package app.mail.actions

import events.RefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Message callback: type 0 backs the success instance, 1 the error instance.
 */
class RefreshEventCallback(private val type: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        when (this.type) {
            0 -> EventBus.getDefault().post(RefreshEvent())
            else -> EventBus.getDefault().post(RefreshEvent())
        }
    }

    companion object {
        val successInstance: RefreshEventCallback = RefreshEventCallback(0)
        @JvmField
        val errorInstance: RefreshEventCallback = RefreshEventCallback(1)
    }
}
