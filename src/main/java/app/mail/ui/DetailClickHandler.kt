/*
 * Dispatches detail-screen callbacks by kind: span styling, back and more clicks, delete clicks
 * and message-move results. A delete click shows a confirmation dialog whose positive action is
 * DetailLoadAction kind 1, which submits the move task. The task reports its String result to this
 * class with kind 3. That kind, and any unlisted kind, ends the activity's pending state and posts
 * a DetailResultRunnable to the activity's handler. The arg type must match the kind, or the cast
 * throws.
 */
package app.mail.ui

import android.graphics.Color
import android.view.View
import com.ralterix.mail.ui.core.DetailActivity
import app.privacy.DialogUtils
import span.SpanAction
import span.SpanBuilder
import toast.showToast

class DetailClickHandler(
    private val activity: DetailActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as SpanBuilder
                when (kind) {
                    0 -> {
                        builder.color = try {
                            Color.parseColor("#FF666666")
                        } catch (e: Exception) {
                            // default
                            Color.BLACK
                        }
                        // Converts 14sp to pixels, rounding by adding 0.5 before truncating. For
                        // example, a scaledDensity of 3.0 gives 42 + 0.5 = 42.5, which becomes 42.
                        builder.size = (activity.resources.displayMetrics.scaledDensity * 14f + 0.5f).toInt()
                    }
                    else -> {
                        // Title line, then the content on a new line when present
                        val title = activity.messageBean?.title ?: ""
                        val shownTitle = if (title.length == 0) "-" else title
                        builder.append(shownTitle, SpanAction.INSTANCE)
                        if ((activity.messageBean?.content ?: "").length > 0) {
                            builder.append("\n", SpanAction.INSTANCE)
                            builder.append(
                                activity.messageBean?.content ?: "",
                                DetailClickHandler(activity, 0)
                            )
                        }
                    }
                }
            }
            // Kinds 5 and 6 both open the more menu. Any unlisted kind, including 1, is handled as
            // a String result.
            2 -> onBackClick(arg as View)
            3 -> onMessageResult(arg as String)
            4 -> onDeleteClick(arg as View)
            5 -> onMoreClick(arg as View)
            6 -> onMoreClick(arg as View)
            else -> onMessageResult(arg as String)
        }
    }

    private fun onBackClick(targetView: View?) {
        activity.finish()
    }

    private fun onMoreClick(targetView: View?) {
        // Only the activity and whether the message is in the trash are passed on; the clicked
        // view is not used.
        DetailActivity.handleMessageAction(activity, activity.isInTrash)
    }

    /** Shows the delete confirmation dialog. */
    private fun showDeleteDialog() {
        // The prompt text depends on the trash flag: permanent deletion inside the trash, plain
        // deletion otherwise.
        val msg = if (activity.isInTrash) "确定永久删除此邮件吗？" else "确定删除此邮件吗？"
        val color = try {
            Color.parseColor("#FF3223")
        } catch (e: Exception) {
            Color.BLACK
        }
        // The positive action is DetailLoadAction kind 1, which calls postCreateAction and then
        // submits the move task.
        DialogUtils.showGeneralDialog(
            activity,
            msg,
            DetailLoadAction(activity, 1),
            null,
            "温馨提醒",
            "确定删除",
            null,
            color,
            0x48
        )
    }

    /**
     * Kind 3 posts result variant 0, and every other kind posts variant 1. In both cases
     * postDestroyAction runs before the runnable is queued.
     */
    private fun onMessageResult(result: String) {
        when (kind) {
            3 -> {
                activity.postDestroyAction()
                activity.handler.post(DetailResultRunnable(activity, result, 0))
            }
            else -> {
                activity.postDestroyAction()
                activity.handler.post(DetailResultRunnable(activity, result, 1))
            }
        }
    }

    private fun onDeleteClick(targetView: View?) {
        // DetailLoadAction kind 1 dereferences message with !!, so the dialog is shown only while
        // a message is loaded. Otherwise a failure toast appears.
        if (activity.message == null) {
            showToast(activity, "删除失败")
        } else {
            showDeleteDialog()
        }
    }
}
