/*
 * Puts several unrelated actions behind one no-argument function, selected by kind, with first and
 * second cast to a different type for each kind. Kind 0 opens the bottom suggestion dialog for an
 * Activity and a callback. Kind 1 hands a ClickItem to ViewClickHelper. Kinds 2 and 3 launch an
 * add-mail coroutine in an activity's lifecycle scope, built from a MailAccountBean. If the
 * arguments do not match the kind, the casts throw ClassCastException.
 */
package app.dialog

import addmail.AddMailTask
import addmail.HandAddMailTask
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import click.ClickItem
import com.csxa.mailbox.R
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.add.HandMovementAddMailActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import common.ViewClickHelper

class MultiActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    /**
     * Returns Unit for every kind.
     */
    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                // Show a bottom Dialog with EditText + TextWatcher + ViewTreeObserver listener
                val activity = first as Activity
                // A cast to a generic function type cannot be fully checked at runtime, which is
                // why the warning is suppressed. The callback then runs through DelegatingAction.
                @Suppress("UNCHECKED_CAST")
                val callback = DelegatingAction(second as () -> Unit, 1)

                val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
                val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)

                val ivClose = contentView.findViewById<View>(R.id.iv_close)
                val tvSubmit = contentView.findViewById<View>(R.id.tv_submit)
                val etInput = contentView.findViewById<EditText>(R.id.et)
                val tvTip = contentView.findViewById<TextView>(R.id.tv_tip)

                // The same tip view goes both to this text watcher and to the layout listener
                // registered below.
                etInput.addTextChangedListener(TipTextWatcher(tvTip, 0))

                // Both listeners receive the dialog, the content view and the callback, but in
                // swapped argument order for close and for submit.
                ivClose.setOnClickListener(SuggestionClickListener(dialog, contentView, callback))
                tvSubmit.setOnClickListener(SuggestionClickListener(dialog, callback, contentView))
                dialog.setContentView(contentView)

                dialog.window?.let { window ->
                    val lp = window.attributes
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Bottom gravity, together with full width and wrap-content height, anchors
                    // the dialog to the bottom edge of the screen.
                    lp.gravity = Gravity.BOTTOM
                    window.setAttributes(lp)
                }

                // The layout listener is added to the content view's tree observer and is not
                // removed here, so it runs on each global layout pass while the view is attached.
                contentView.viewTreeObserver.addOnGlobalLayoutListener(TipLayoutListener(tvTip, contentView))

                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }

            1 -> {
                val item = second as ClickItem
                ViewClickHelper.handle(item)
            }

            2 -> {
                perform()
            }

            3 -> {
                perform()
            }

            // Kind 4 has no branch here, so it falls into else, where perform does nothing for it.
            5 -> {
                perform()
            }

            else -> {
                perform()
            }
        }
        return Unit
    }

    /**
     * Only reached for kinds 2, 3, 5 and unlisted kinds; kinds 0 and 1 return before this.
     */
    private fun perform() {
        when (kind) {
            2 -> {
                // Launch the add-mail task in the activity's lifecycle scope
                val activity = first as AddMailActivity
                val account = second as MailAccountBean
                val item = account.toEmailItem()
                // The task object is cast to a suspend block with a CoroutineScope receiver.
                // lifecycleScope cancels it once the activity's lifecycle is destroyed.
                activity.lifecycleScope.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    AddMailTask(activity, item, null) as suspend CoroutineScope.() -> Unit
                )
            }

            3 -> {
                // Works the same as kind 2, but with HandMovementAddMailActivity and
                // HandAddMailTask.
                val activity = first as HandMovementAddMailActivity
                val account = second as MailAccountBean
                val item = account.toEmailItem()
                activity.lifecycleScope.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    HandAddMailTask(activity, item, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
