package app.listener

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.callback.AgreeCallback
import app.dialog.BottomDialog
import com.ralterix.mail.databinding.DialogPrivacyStrictBinding

/**
 * The strict privacy dialog's agree button (id 1): it goes on only once the box is ticked; then
 * the dialog is dismissed before the callback runs. Otherwise a toast asks to read and tick the
 * documents named by [text].
 */
class PolicyListener(
    private val binding: DialogPrivacyStrictBinding,
    private val activity: FragmentActivity,
    private val text: String,
    private val dialog: BottomDialog,
    private val callback: AgreeCallback?,
    private val id: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (binding.mustCheckBox.isChecked) {
            dialog.dismiss()
            callback?.invoke()
        } else {
            Toast.makeText(activity, "请阅读并勾选$text", Toast.LENGTH_SHORT).show()
        }
    }
}
