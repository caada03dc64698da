/*
 * Turns one callback, selected by kind, into a box fragment action. Kinds 0 and 1 take a view
 * click that either finishes the activity or opens search. Kind 2 stops the pull-to-refresh. Kind
 * 3 sends a fetched message list to MessageBean.parseMessages. Any other kind posts a tip to the
 * fragment's handler.
 */
package app.mail.actions

import android.view.View
import support.DeferredTask
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.BoxFragment
import com.ralterix.mail.ui.search.SearchActivity

class BoxFragmentClickHandler(val fragment: BoxFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick(arg as View)
            1 -> onClick(arg as View)
            2 -> onClick((arg as Number).toInt())
            3 -> onClick(arg as ArrayList<MessageBean>)
            else -> onClick(arg as String)
        }
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            else -> SearchActivity.startSearch(fragment.requireContext())
        }
    }

    fun onClick(count: Int) {
        fragment.binding.mustSmartRefreshLayout.finishRefresh()
    }

    fun onClick(messages: ArrayList<MessageBean>) {
        if (messages.isNotEmpty()) {
            // A kind 2 instance is passed as the completion callback, so parsing ends by stopping
            // the refresh; an empty list skips parsing and stops the refresh at once.
            MessageBean.parseMessages(
                messages,
                BoxMessageReadHandler(fragment, 1),
                BoxFragmentClickHandler(fragment, 2)
            )
        } else {
            fragment.binding.mustSmartRefreshLayout.finishRefresh()
        }
    }

    fun onClick(tip: String) {
        fragment.handler.post(DeferredTask(21, fragment, tip))
    }
}
