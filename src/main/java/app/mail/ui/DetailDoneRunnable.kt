package app.mail.ui

import android.widget.Toast
import com.ralterix.mail.ui.core.DetailActivity

/**
 * A move succeeded: mode 0 after a delete, mode 1 after a restore. The screen says so and closes.
 */
class DetailDoneRunnable(
    private val activity: DetailActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        Toast.makeText(activity, if (mode == 0) "删除成功" else "恢复成功", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
