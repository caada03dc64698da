package app.mail.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.privacy.PrivacyDialog
import com.ralterix.mail.ui.basic.AboutActivity
import com.ralterix.mail.ui.basic.FeedbackActivity
import com.ralterix.mail.ui.basic.LoginActivity
import com.ralterix.mail.ui.basic.MyActivity
import com.ralterix.mail.ui.basic.SettingActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.launch
import launcher.ActivityLauncher

class MyActivityClickListener(private val activity: MyActivity, private val type: Int) : (View) -> Unit {

    /**
     * 0 closes the page, 1 opens settings (login first), 2 feedback, 3 calls customer service with
     * the backend's number, 4 about, 5 the user agreement and any other value the privacy policy.
     */
    override fun invoke(view: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                val user = (activity.viewModel.value as RequestViewModel).stateFlow.value
                // A missing user counts as logged out, so settings opens only after a login.
                if (user != null && user.isLogin()) {
                    SettingActivity.LAUNCHER.launch(activity)
                } else {
                    LoginActivity.LAUNCHER.launch(activity)
                }
            }
            2 -> FeedbackActivity.LAUNCHER.launch(activity)
            3 -> activity.lifecycleScope.launch { ServiceNumberLoader(activity).load() }
            4 -> AboutActivity.LAUNCHER.launch(activity)
            5 -> ActivityLauncher.startBrowser(activity, PrivacyDialog.serviceUrl, "用户协议")
            else -> ActivityLauncher.startBrowser(activity, PrivacyDialog.policyUrl, "隐私政策")
        }
    }
}
