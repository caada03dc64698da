/*
 * Handles compose-screen callbacks by kind. Kind 0 takes a View and goes back. Kind 1 and every
 * other kind take a String, end the pending state and post a WriteResultRunnable, with variant 0
 * for kind 1 and variant 1 otherwise.
 */
package app.mail.ui

import android.view.View
import com.ralterix.mail.ui.core.WriteActivity

class WriteResultHandler(
    private val activity: WriteActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onCloseClick(arg as View)
            1 -> onSendFailed(arg as String)
            else -> onDraftFailed(arg as String)
        }
    }

    private fun onCloseClick(targetView: View?) {
        activity.onBackPressed()
    }

    private fun onSendFailed(result: String) {
        activity.postDestroyAction()
        activity.handler.post(WriteResultRunnable(activity, result, 0))
    }

    private fun onDraftFailed(result: String) {
        activity.postDestroyAction()
        activity.handler.post(WriteResultRunnable(activity, result, 1))
    }
}
