/*
 * Maps a click on the "my" page to one navigation step, fixed by the kind given at construction.
 * The step is one of these: finish the activity; open settings, login, feedback, about or
 * mail-account screens; show the contact dialog; or open one of four PrivacyDialog URLs in a
 * browser with a fixed title. Login state is read from the view model's current stateFlow value on
 * each click, not collected.
 */
package app.mail.actions

import android.view.View
import app.privacy.DialogUtils
import app.privacy.PrivacyDialog
import launcher.ActivityLauncher
import com.ralterix.mail.ui.basic.AboutActivity
import com.ralterix.mail.ui.basic.FeedbackActivity
import com.ralterix.mail.ui.basic.LoginActivity
import com.ralterix.mail.ui.basic.MailAccountActivity
import com.ralterix.mail.ui.basic.SettingActivity
import com.ralterix.mail.ui.main.MyFragment

class MyFragmentClickHandler(val fragment: MyFragment, val kind: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                // activity is null once the fragment is detached, and the click is then ignored.
                fragment.activity?.finish()
            }

            1 -> {
                val value = fragment.viewModel.stateFlow.value
                // Settings need a logged-in user. A null state or a logged-out user is sent to
                // login instead.
                if (value != null && value.isLogin()) {
                    SettingActivity.LAUNCHER.launch(fragment.requireContext())
                } else {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }

            2 -> {
                val value = fragment.viewModel.stateFlow.value
                // Unlike kind 1, a null state does nothing here, and a logged-in user stays put.
                if (value != null && !value.isLogin()) {
                    LoginActivity.LAUNCHER.launch(fragment.requireContext())
                }
            }

            3 -> {
                FeedbackActivity.LAUNCHER.launch(fragment.requireContext())
            }

            4 -> {
                DialogUtils.showContactDialog(fragment.requireActivity())
            }

            5 -> {
                // Each browser page receives its URL together with a fixed title string.
                ActivityLauncher.startBrowser(fragment.requireContext(), PrivacyDialog.policyUrl, "隐私政策")
            }

            6 -> {
                ActivityLauncher.startBrowser(fragment.requireContext(), PrivacyDialog.serviceUrl, "用户协议")
            }

            7 -> {
                AboutActivity.LAUNCHER.launch(fragment.requireContext())
            }

            8 -> {
                ActivityLauncher.startBrowser(
                    fragment.requireContext(),
                    PrivacyDialog.collectUserInfoUrl,
                    "个人信息收集清单"
                )
            }

            9 -> {
                ActivityLauncher.startBrowser(
                    fragment.requireContext(),
                    PrivacyDialog.thirdPartyInfoUrl,
                    "第三方信息共享清单"
                )
            }

            else -> {
                // Every kind of 10 or more, and any negative kind, lands here.
                MailAccountActivity.LAUNCHER.launch(fragment.requireContext())
            }
        }
    }
}
