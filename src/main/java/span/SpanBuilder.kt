package span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.privacy.ActionClickableSpan

/**
 * Builds styled text piece by piece. Each appended piece gets its own builder, whose style
 * (color, typeface, size in px, click action) the style callback sets; unset values add no span.
 */
class SpanBuilder {
    @JvmField
    val text = SpannableStringBuilder()

    @JvmField
    var color: Int? = null

    @JvmField
    var typeface: Typeface? = null

    @JvmField
    var size: Int? = null

    /** Runs when the piece is tapped; the TextView needs a LinkMovementMethod for that. */
    @JvmField
    var clickSpan: (() -> Unit)? = null

    /** Appends text styled by style, which receives the piece's own builder. */
    fun append(text: CharSequence, style: (SpanBuilder) -> Unit = SpanAction.INSTANCE) {
        val piece = SpanBuilder()
        style(piece)
        val start = this.text.length
        this.text.append(text)
        val end = this.text.length
        piece.color?.let { this.text.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        piece.typeface?.let { this.text.setSpan(StyleSpan(it.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        piece.size?.let { this.text.setSpan(AbsoluteSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (piece.clickSpan != null) {
            this.text.setSpan(ActionClickableSpan(piece), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
