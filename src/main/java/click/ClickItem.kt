package click

import android.view.View

/**
 * A view wired through ViewClickHelper.setOnClick with its action, and the time of its last
 * accepted click (starts far enough back that the first click always runs).
 */
class ClickItem(val view: View, val action: (View) -> Unit) {
    var lastClickTime: Long = Long.MIN_VALUE / 2
}
