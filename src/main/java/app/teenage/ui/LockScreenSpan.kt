/*
 * Styles spans for the teenage lock screen. A mode other than 0 appends a prompt and then a link
 * segment whose styler is a new mode-0 instance. Mode 0 sets colour, bold face and a click action
 * bound to the activity.
 */
package app.teenage.ui

import android.graphics.Color
import android.graphics.Typeface
import com.ralterix.mail.teenage.TeenageLockScreenActivity
import action.ActivityAction
import span.SpanAction
import span.SpanBuilder

/**
 * TeenageLockScreenActivity 的 span 样式回调，按 mode 分支 invoke(SpanBuilder)：
 * - mode 0: "联系客服" 样式
 * - 其他: "忘记密码？请" + 联系客服链接
 */
class LockScreenSpan(
    val activity: TeenageLockScreenActivity,
    val mode: Int,
) : (SpanBuilder) -> Unit {

    override fun invoke(spans: SpanBuilder) {
        when (mode) {
            0 -> {
                // 颜色解析失败时回退为黑色
                val color = try {
                    Color.parseColor("#006FF5")
                } catch (e: Exception) {
                    Color.BLACK
                }
                spans.color = color
                spans.typeface = Typeface.DEFAULT_BOLD
                spans.clickSpan = ActivityAction(activity, 4)
            }
            else -> {
                spans.append("忘记密码？请", SpanAction.INSTANCE)
                // Only this second segment gets a mode-0 styler, so only the link text receives
                // the click action; the prompt branch itself sets no style.
                spans.append("联系客服", LockScreenSpan(activity, 0))
            }
        }
    }
}
