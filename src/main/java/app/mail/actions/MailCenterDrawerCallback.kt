package app.mail.actions

import android.view.View
import androidx.core.view.GravityCompat
import support.DeferredTask
import app.mail.ad.AdLoader
import com.ralterix.mail.ui.basic.MailAccountActivity
import com.ralterix.mail.ui.basic.MyActivity
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import com.ralterix.mail.ui.search.SearchActivity
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import span.SpanBuilder

/**
 * The drawer mail centre's one-argument actions, by index (the drawer's counterpart of
 * MailCenterHandler): a View for the clicks 1, 3 to 6; a Number for 0 and 2 (the add and write
 * gates' results); a String for the failures 10, 12, 13 and 15; the folder list for 11 and 14; a
 * SpanBuilder for 17, the header text.
 */
class MailCenterDrawerCallback(
    private val fragment: MailCenterDrawerFragment,
    private val index: Int
) : (Any?) -> Unit {

    private fun onClick(view: View) {
        when (index) {
            1 -> SearchActivity.startSearch(fragment.requireContext())
            // Write goes through the ad gate; its result comes back to index 2.
            3 -> AdLoader.show(fragment.requireActivity(), MailCenterDrawerAction(fragment, 2), MailCenterDrawerCallback(fragment, 2))
            4 -> fragment.binding.drawerLayout.openDrawer(GravityCompat.START)
            5 -> MyActivity.LAUNCHER.launch(fragment.requireContext())
            // The account row of the drawer: add a mailbox when there is none, else manage them.
            else -> {
                if (fragment.accounts.isEmpty()) {
                    MailCenterDrawerAction(fragment, 1).invoke()
                } else {
                    MailAccountActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
        }
    }

    /**
     * 10: a search or a folder's listing failed; 12 and 13: connecting or listing the folders
     * failed, so loading stops and RefreshEvent tells the mailbox list; 15: sending the outbox failed.
     */
    private fun onMessage(message: String) {
        when (index) {
            10 -> fragment.getHandler().post(MailCenterPostLambda(fragment, message, 1))
            12, 13 -> {
                fragment.updateLoadingState(false, true)
                EventBus.getDefault().post(RefreshEvent())
                fragment.getHandler().post(MailCenterPostLambda(fragment, message, 3))
            }
            else -> fragment.getHandler().post(MailCenterPostLambda(fragment, message, 4))
        }
    }

    /** The header: the chosen folder's title. */
    private fun onHeader(builder: SpanBuilder) {
        builder.append(fragment.tabAdapter.data.getOrNull(fragment.tabIndex)?.title ?: "邮件中心")
    }

    override fun invoke(arg: Any?) {
        when (index) {
            1, 3, 4, 5, 6 -> onClick(arg as View)
            0 -> {
                if ((arg as Number).toInt() == 200) {
                    MailCenterDrawerAction(fragment, 0).invoke()
                }
            }
            2 -> {
                if ((arg as Number).toInt() == 200) {
                    MailCenterDrawerAction(fragment, 2).invoke()
                }
            }
            // The folder list after a new connection: the tabs are set and the chosen folder loads,
            // then the lists show, headed by that folder's title.
            11 -> {
                fragment.getHandler().post(DeferredTask(25, fragment, arg))
                fragment.updateLoadingState(true, false)
            }
            14 -> {
                // As after the mail centre's outbox send: back to the top, then the folder list.
                fragment.getHandler().post(MailCenterDrawerTask(fragment, 1))
                fragment.getHandler().post(DeferredTask(25, fragment, arg))
            }
            17 -> onHeader(arg as SpanBuilder)
            else -> onMessage(arg as String)
        }
    }
}
