package app.mail.ui

import android.widget.Toast
import com.ralterix.mail.ui.core.DetailActivity

/**
 * Shows why a move failed: mode 0 for delete ("删除失败"), mode 1 for restore ("恢复失败"); the
 * text itself says which. The screen stays open.
 */
class DetailResultRunnable(
    private val activity: DetailActivity,
    private val result: String,
    val mode: Int
) : Runnable {
    override fun run() {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
    }
}
