package app.mail.actions

import events.RefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Message callback: type 0 backs the success instance, 1 the error instance.
 */
class ToastLambda(private val type: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        when (this.type) {
            0 -> EventBus.getDefault().post(RefreshEvent())
            else -> EventBus.getDefault().post(RefreshEvent())
        }
    }

    companion object {
        val successInstance: ToastLambda = ToastLambda(0)
        @JvmField
        val errorInstance: ToastLambda = ToastLambda(1)
    }
}
