/*
 * Handles the main fragment's clicks, an ad result and the outcome of folder loading in one
 * callback, casting its argument according to index. The account, writing, draft and trash click
 * targets first check the fragment's loggedIn flag and open the login screen when it is false.
 * They then check hasMailAccount and show a toast or an ad when no account is linked. Index 7
 * takes the folder list, marks the account linked and stores the draft and trash folder names that
 * the draft and trash clicks open later. Other string results unlink the account and start a
 * failure coroutine.
 */
package app.mail.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.mail.ad.AdLoader
import com.ralterix.mail.core.FolderBean
import com.ralterix.mail.ui.FragmentContainerActivity
import com.ralterix.mail.ui.add.AddMailActivity
import com.ralterix.mail.ui.basic.LoginActivity
import com.ralterix.mail.ui.basic.MailAccountActivity
import com.ralterix.mail.ui.basic.MyActivity
import com.ralterix.mail.ui.basic.SettingActivity
import com.ralterix.mail.ui.core.WriteActivity
import events.FolderInfoEvent
import events.MailLinkChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toast.showToast
import org.greenrobot.eventbus.EventBus

/**
 * 各处 lambda 汇总：调用点统一 new，由 index 区分。
 */
class WhctjyMainClickHandler(
    private val fragment: com.ralterix.mail.ui.main.WhctjyMainFragment,
    private val index: Int
) : (Any?) -> Unit {

    private fun onClick(view: View) {
        when (index) {
            0 -> MyActivity.LAUNCHER.launch(fragment.requireContext())
            1 -> {
                // A null user state counts as logged out, so settings open only for a logged-in
                // user and the login screen opens otherwise. This branch reads the view model
                // rather than the loggedIn flag.
                val userInfo = fragment.viewModel.stateFlow.value
                if (userInfo != null && userInfo.isLogin()) {
                    SettingActivity.LAUNCHER.launch(fragment.requireContext())
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            3 -> {
                if (fragment.loggedIn) {
                    if (fragment.hasMailAccount) {
                        MailAccountActivity.LAUNCHER.launch(fragment.requireContext())
                    } else {
                        // Without a linked account, the ad is shown with callbacks that both lead
                        // to the add-mail screen, the handler only on result 200.
                        AdLoader.show(
                            fragment.requireActivity(),
                            WhctjyMainAction(fragment, 0),
                            WhctjyMainClickHandler(fragment, 2)
                        )
                    }
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            4 -> {
                if (fragment.loggedIn) {
                    if (fragment.hasMailAccount) {
                        WriteActivity.startWrite(fragment.requireContext())
                    } else {
                        fragment.showToast("未连接邮箱账户，请添加/切换邮箱")
                    }
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            5 -> {
                if (fragment.loggedIn) {
                    if (fragment.hasMailAccount) {
                        // The 3 here and the 4 in the else branch match the folder typeIds that
                        // index 7 stores as draftFolder and trashFolder.
                        FragmentContainerActivity.startFragmentContainer(fragment.requireContext(), 3, fragment.draftFolder)
                    } else {
                        fragment.showToast("未连接邮箱账户，请添加/切换邮箱")
                    }
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            else -> {
                if (fragment.loggedIn) {
                    if (fragment.hasMailAccount) {
                        FragmentContainerActivity.startFragmentContainer(fragment.requireContext(), 4, fragment.trashFolder)
                    } else {
                        fragment.showToast("未连接邮箱账户，请添加/切换邮箱")
                    }
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
        }
    }

    /**
     * Reached for index 8 and any index that invoke does not match. Both branches unlink the
     * account the same way and differ only in which failure coroutine runs.
     */
    private fun onAccountChanged(accountStr: String) {
        when (index) {
            8 -> {
                fragment.resetState()
                fragment.hasMailAccount = false
                EventBus.getDefault().post(MailLinkChangeEvent(false))
                // Launched in the fragment's lifecycleScope on the main dispatcher, so the
                // coroutine is cancelled with the fragment's lifecycle instead of outliving it.
                fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    (WhctjyFolderLoadFailedCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            else -> {
                fragment.resetState()
                fragment.hasMailAccount = false
                EventBus.getDefault().post(MailLinkChangeEvent(false))
                fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    (WhctjyConnectFailedCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

    /**
     * The type of arg depends on index: View for 0, 1 and 3–6, Number for 2, ArrayList<FolderBean>
     * for 7, and String for everything else. Any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (index) {
            0, 1, 3, 4, 5, 6 -> onClick(arg as View)
            2 -> {
                if ((arg as Number).toInt() == 200) {
                    AddMailActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as ArrayList<FolderBean>
                // resetState runs first, so the flag and folder names below are written after it.
                fragment.resetState()
                fragment.hasMailAccount = true
                EventBus.getDefault().post(MailLinkChangeEvent(true))
                // Only typeIds 3 and 4 are stored, and a later item with the same typeId
                // overwrites an earlier one. Every item, those two included, is also posted as a
                // FolderInfoEvent. For example, folders typed 1, 3 and 4 post three events and set
                // both draftFolder and trashFolder.
                list.forEach { item ->
                    if (item.typeId == 3) fragment.draftFolder = item.folderName
                    if (item.typeId == 4) fragment.trashFolder = item.folderName
                    EventBus.getDefault().post(FolderInfoEvent(item.typeId, item.folderName))
                }
            }
            8 -> onAccountChanged(arg as String)
            else -> onAccountChanged(arg as String)
        }
    }
}
