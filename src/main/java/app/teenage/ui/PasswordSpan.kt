/*
 * Handles spans and page closing for the password screen, with mode choosing the role. Mode 1
 * appends a prompt and a link segment styled by a mode-0 instance. Mode 0 sets colour, bold face
 * and a click action. Any other mode ignores its argument and finishes the activity.
 */
package app.teenage.ui

import android.graphics.Color
import android.graphics.Typeface
import com.ralterix.mail.teenage.TeenagePasswordActivity
import action.ActivityAction
import span.SpanAction
import span.SpanBuilder

/**
 * TeenagePasswordActivity 的 span 样式 / 关闭页面回调，按 mode 分支：
 * - mode 0: 字符串样式（SpanBuilder）
 * - mode 1: 联系客服链接（SpanBuilder）
 * - 其他: 关闭页面（View）
 */
class PasswordSpan(
    val activity: TeenagePasswordActivity,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The parameter is untyped, so modes 0 and 1 need a SpanBuilder here. Anything
                // else, null included, fails the cast with an exception.
                val spans = arg as SpanBuilder
                // 颜色解析失败时回退为黑色
                val color = try {
                    Color.parseColor("#006FF5")
                } catch (e: Exception) {
                    Color.BLACK
                }
                spans.color = color
                spans.typeface = Typeface.DEFAULT_BOLD
                spans.clickSpan = ActivityAction(activity, 5)
            }
            1 -> {
                val spans = arg as SpanBuilder
                spans.append("忘记密码？请", SpanAction.INSTANCE)
                spans.append("联系客服", PasswordSpan(activity, 0))
            }
            else -> {
                activity.finish()
            }
        }
    }
}
