/*
 * Click callback for the feedback screen; type 0 and every other type reach the same finish()
 * call.
 */
package app.mail.ui

import android.view.View
import com.ralterix.mail.ui.basic.FeedbackActivity

class FeedbackCloseListener(private val activity: FeedbackActivity, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
