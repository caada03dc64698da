/*
 * Builds a three-part notice span in which only the middle phrase is restyled. The notice mode
 * appends plain text, then the phrase with the shared highlight instance, then plain text. The
 * highlight mode sets colour and bold face but, unlike the activity-bound spans, adds no click
 * action.
 */
package app.teenage.ui

import android.graphics.Color
import android.graphics.Typeface
import span.SpanAction
import span.SpanBuilder

/**
 * span 样式回调，按 mode 分支 invoke(SpanBuilder)：
 * - mode 0: "长期密码" 样式（companion highlight）
 * - 其他: 提示文案（companion notice）
 */
class TeenageModeSpan(val mode: Int) : (SpanBuilder) -> Unit {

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
            }
            else -> {
                val plain = SpanAction.INSTANCE
                spans.append("开启青少年模式，需先设置独立密码，此密码为", plain)
                spans.append("长期密码", highlight)
                spans.append("，设置后请牢记", plain)
            }
        }
    }

    /**
     * Both shared instances hold only an immutable mode, so every caller can reuse one of each.
     */
    companion object {
        @JvmField
        val highlight: TeenageModeSpan = TeenageModeSpan(0)

        @JvmField
        val notice: TeenageModeSpan = TeenageModeSpan(1)
    }
}
