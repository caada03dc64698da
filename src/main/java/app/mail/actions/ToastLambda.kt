package app.mail.actions

import events.RefreshEvent

/**
 * Message callback: type 0 backs the success instance, 1 the error instance.
 */
class ToastLambda(private val type: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        when (this.type) {
            0 -> v8.e.b().f(RefreshEvent())
            else -> v8.e.b().f(RefreshEvent())
        }
    }

    companion object {
        val successInstance: ToastLambda = ToastLambda(0)
        val errorInstance: ToastLambda = ToastLambda(1)
    }
}
