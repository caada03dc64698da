package app.mail.actions

import android.view.View
import support.DeferredTask
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.BoxFragment
import com.ralterix.mail.ui.search.SearchActivity

/**
 * kind sets both the expected argument type and the action: 0 and 1 take a View, 2 a count, 3 a
 * message list, any other a tip string. A mismatched argument fails the cast.
 */
class BoxFragmentClickHandler(val fragment: BoxFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            2 -> onClick((p1 as Number).toInt())
            3 -> onClick(p1 as ArrayList<MessageBean>)
            else -> onClick(p1 as String)
        }
    }

    fun onClick(p: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            else -> SearchActivity.startSearch(fragment.requireContext())
        }
    }

    fun onClick(p: Int) {
        fragment.binding.mustSmartRefreshLayout.finishRefresh()
    }

    fun onClick(p: ArrayList<MessageBean>) {
        if (p.isNotEmpty()) {
            // A kind-2 handler is the completion, so refresh ends once the list is processed. An
            // empty list ends refresh directly.
            MessageBean.parseMessages(
                p,
                BoxMessageReadHandler(fragment, 1),
                BoxFragmentClickHandler(fragment, 2)
            )
        } else {
            fragment.binding.mustSmartRefreshLayout.finishRefresh()
        }
    }

    fun onClick(p: String) {
        fragment.handler.post(DeferredTask(21, fragment, p))
    }
}
