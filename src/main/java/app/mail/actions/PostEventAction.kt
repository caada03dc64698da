/*
 * Posts a LastChooseIndexEvent on the default EventBus according to index: 0 and 1 post their own
 * value and 2 posts 3.
 */
package app.mail.actions

import events.LastChooseIndexEvent
import org.greenrobot.eventbus.EventBus

class PostEventAction(
    private val index: Int
) : () -> Unit {

    /**
     * Shared instances for callers that need one of these actions without creating a new one.
     */
    companion object {
        val ACTION_ZERO = PostEventAction(0)
        val ACTION_ONE = PostEventAction(1)
        val ACTION_TWO = PostEventAction(2)
        val ACTION_THREE = PostEventAction(3)
    }

    override fun invoke() {
        when (index) {
            0  -> EventBus.getDefault()
                .post(LastChooseIndexEvent(0))
            1  -> EventBus.getDefault()
                .post(LastChooseIndexEvent(1))
            2  -> EventBus.getDefault()
                .post(LastChooseIndexEvent(3))
        }
    }
}
