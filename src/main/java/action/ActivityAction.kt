package action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.privacy.DialogUtils

/**
 * Activity-level action picked by id, usable both as a click span's action and as a view click
 * handler:
 * - 4: the teenage lock screen's "联系客服" link, 5: the teenage password screen's, both open the
 *   contact dialog
 * - 8 (and any other id): close the activity
 */
class ActivityAction(
    private val activity: FragmentActivity,
    private val id: Int,
) : () -> Unit, (View) -> Unit {

    override fun invoke() {
        when (id) {
            4, 5 -> DialogUtils.showContactDialog(activity)
            else -> activity.finish()
        }
    }

    override fun invoke(view: View) {
        invoke()
    }
}
