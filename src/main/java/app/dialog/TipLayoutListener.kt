package app.dialog

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Keeps the suggestion dialog's counter above the soft keyboard: on each layout pass the dialog
 * is lifted by the part of the counter that the visible window frame no longer shows, and put
 * back when the keyboard goes.
 */
class TipLayoutListener(
    private val tip: TextView,
    private val contentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visible = Rect()
        contentView.getWindowVisibleDisplayFrame(visible)
        val location = IntArray(2)
        tip.getLocationInWindow(location)
        val tipBottom = location[1] + tip.height - contentView.translationY.toInt()
        val hidden = tipBottom - visible.bottom
        val shift = if (hidden > 0) -hidden.toFloat() else 0f
        if (contentView.translationY != shift) {
            contentView.translationY = shift
        }
    }
}
