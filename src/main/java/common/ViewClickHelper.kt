package common

import android.os.SystemClock
import android.view.View
import click.ClickItem

/**
 * View helpers the screens share: a click listener that ignores a repeated tap on the same view
 * within CLICK_INTERVAL ms, and the visible / gone switches.
 */
object ViewClickHelper {
    private const val CLICK_INTERVAL = 500L

    /** Sets action as view's click listener; a second tap within CLICK_INTERVAL ms is dropped. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        val item = ClickItem(view, action)
        view.setOnClickListener { handle(item) }
    }

    /** Runs the item's action unless its view was clicked less than CLICK_INTERVAL ms ago. */
    @JvmStatic
    fun handle(item: ClickItem) {
        val now = SystemClock.uptimeMillis()
        if (now - item.lastClickTime < CLICK_INTERVAL) {
            return
        }
        item.lastClickTime = now
        item.action(item.view)
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }
}
