package app.dialog

import android.view.View

/**
 * One close reason of the close-feed dialog (index 0 to 5 for tv2 to tv7). Choosing a reason
 * closes the feed the way the close option does, by clicking it (tv1).
 */
class FeedOptionClickListener(
    private val closeView: View,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        closeView.performClick()
    }
}
