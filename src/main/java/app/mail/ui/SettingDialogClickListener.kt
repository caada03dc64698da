/*
 * Click callback for the settings screen: type 0 closes it, type 1 asks to confirm account
 * deletion and any other type asks to confirm logout. The deletion prompt warns that all data and
 * all entitlements under the account are removed; the logout prompt warns that the account's
 * entitlements are lost. Both dialogs are tinted with colorPrimary, and only their confirm action
 * calls the view model.
 */
package app.mail.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.csxa.mailbox.R
import com.ralterix.mail.ui.basic.SettingActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.launch
import app.privacy.DialogUtils

class SettingDialogClickListener(private val activity: SettingActivity, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                val colorPrimary = activity.getColor(R.color.colorPrimary)
                DialogUtils.showGeneralDialog(
                    activity,
                    "注销账号同时删除所有数据，以及账号下的全部权益，是否确定？",
                    {
                        // deleteIdentity suspends, so it is launched in the activity's
                        // lifecycleScope, which cancels it if the activity is destroyed; its
                        // result is not read here.
                        activity.lifecycleScope.launch {
                            (activity.viewModel.value as RequestViewModel).deleteIdentity()
                        }
                    },
                    null,
                    // Mask 0x78: default cancel action, title, confirm and cancel texts.
                    null, null, null, colorPrimary, 0x78,
                )
            }
            else -> {
                val colorPrimary = activity.getColor(R.color.colorPrimary)
                // Unlike the deletion dialog, this one passes its own title ("Friendly reminder")
                // and confirm text ("OK"), which is why its mask differs.
                DialogUtils.showGeneralDialog(
                    activity,
                    "退出登录后将不再享有该账户的全部权益，是否确定？",
                    {
                        activity.lifecycleScope.launch {
                            (activity.viewModel.value as RequestViewModel).logout()
                        }
                    },
                    null,
                    "温馨提醒",
                    "确定",
                    // Mask 0x48: default cancel action and cancel text.
                    null, colorPrimary, 0x48,
                )
            }
        }
    }
}
