package app.mail.ui

import android.widget.Toast
import com.ralterix.mail.ui.core.WriteActivity

/**
 * Shows why sending (mode 0, "发送失败") or saving the draft (mode 1, "保存失败") failed; the
 * text itself says which. The screen stays open with what was written.
 */
class WriteResultRunnable(
    private val activity: WriteActivity,
    private val result: String,
    val mode: Int
) : Runnable {
    override fun run() {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
    }
}
