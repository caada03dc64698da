package app.mail.ui

import android.widget.Toast
import com.ralterix.mail.ui.core.WriteActivity

/**
 * The mail went out (mode 0) or was stored in drafts (mode 1). The screen says so and closes
 * without the leave prompt.
 */
class WriteDoneRunnable(
    private val activity: WriteActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        Toast.makeText(activity, if (mode == 0) "发送成功" else "保存成功", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
