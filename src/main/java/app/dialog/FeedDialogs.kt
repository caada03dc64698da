/*
 * Builds the close-feed feedback dialog and adjusts a text view's bottom margin.
 * showCloseFeedDialog inflates its layout and wires seven option views and one suggestion view to
 * listeners. It then sizes the window to full width and shows it. The caller's onClose is used in
 * two places: it is wrapped in DelegatingAction for the first view's listener, and it is handed to
 * MultiActionLambda kind 0, which opens the suggestion dialog with it.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.csxa.mailbox.R
import listener.DialogClickListener

object FeedDialogs {

    /**
     * 为真时设置文本控件的底边距，否则将底边距置为 0
     *
     * @param isOfficial 是否设置底边距
     * @param textView   目标文本控件
     * @param margin     底边距
     */
    fun setBottomMargin(
        isOfficial: Boolean,
        textView: TextView,
        margin: Int
    ) {
        if (isOfficial) {
            // The cast throws ClassCastException unless the view's parent is a RelativeLayout, and
            // the params must be set back for the new margin to reach layout.
            val lp = textView.layoutParams as RelativeLayout.LayoutParams
            lp.bottomMargin = margin
            textView.layoutParams = lp
        } else {
            val lp = textView.layoutParams as RelativeLayout.LayoutParams
            lp.bottomMargin = 0
            textView.layoutParams = lp
        }
    }

    /**
     * 显示关闭反馈弹窗
     */
    fun showCloseFeedDialog(activity: Activity, onClose: () -> Unit) {
        // DelegatingAction calls onClose for every mode value, so the 0 does not change behaviour.
        val closeAction = DelegatingAction(onClose, 0)
        // Nothing is shown yet; kind 0 builds and shows the suggestion dialog only when the
        // suggestion listener invokes it.
        val showSuggestion = MultiActionLambda(0, activity, onClose)

        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)

        val tv1: TextView = view.findViewById(R.id.tv1)
        val tv2: TextView = view.findViewById(R.id.tv2)
        val tv3: TextView = view.findViewById(R.id.tv3)
        val tv4: TextView = view.findViewById(R.id.tv4)
        val tv5: TextView = view.findViewById(R.id.tv5)
        val tv6: TextView = view.findViewById(R.id.tv6)
        val tv7: TextView = view.findViewById(R.id.tv7)
        val tvSuggestion: TextView = view.findViewById(R.id.tv_suggestion)

        val closeListener = DialogClickListener(dialog, closeAction, 2)
        tv1.setOnClickListener(closeListener)
        // Each option view gets a listener holding tv1 and its own index, from 0 for tv2 up to 5
        // for tv7.
        tv2.setOnClickListener(FeedOptionClickListener(tv1, 0))
        tv3.setOnClickListener(FeedOptionClickListener(tv1, 1))
        tv4.setOnClickListener(FeedOptionClickListener(tv1, 2))
        tv5.setOnClickListener(FeedOptionClickListener(tv1, 3))
        tv6.setOnClickListener(FeedOptionClickListener(tv1, 4))
        tv7.setOnClickListener(FeedOptionClickListener(tv1, 5))
        tvSuggestion.setOnClickListener(DialogClickListener(dialog, showSuggestion, 3))

        dialog.setContentView(view)
        // The window may be null. When it is present, its attributes are edited and set back so
        // the dialog spans the screen width.
        dialog.window?.let { window ->
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        // No cancel or dismiss listener is set here, so an outside tap or back press closes the
        // dialog without this method calling onClose.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }
}
