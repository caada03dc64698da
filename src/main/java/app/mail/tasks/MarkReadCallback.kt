package app.mail.tasks

import com.ralterix.mail.ui.BaseFragment
import toast.showToast

/**
 * AppSettings.markAsRead's answer for "read all" (kind 3 drafts, 4 the drawer mail centre, 5 the
 * mail centre): success[0] keeps whether the server took the \Seen flags, and the screen says so.
 * The rows were marked read already, before the request.
 */
class MarkReadCallback(
    val kind: Int,
    private val success: BooleanArray,
    private val fragment: BaseFragment<*>
) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        success[0] = done
        fragment.showToast(if (done) "已全部标记为已读" else "标记已读失败")
    }
}
