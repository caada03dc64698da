/*
 * Click callback for the About screen whose action is fixed by the type given at construction. 0
 * closes the screen; 1, 2 and 3 open the personal-information collection list, the third-party
 * sharing list and the user agreement in a browser; any other value opens the privacy policy.
 */
package app.mail.ui

import android.view.View
import com.ralterix.mail.ui.basic.AboutActivity
import launcher.ActivityLauncher
import app.privacy.PrivacyDialog

class AboutClickListener(private val activity: AboutActivity, private val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> activity.finish()
            1 -> ActivityLauncher.startBrowser(activity, PrivacyDialog.collectUserInfoUrl, "个人信息收集清单")
            2 -> ActivityLauncher.startBrowser(activity, PrivacyDialog.thirdPartyInfoUrl, "第三方信息共享清单")
            3 -> ActivityLauncher.startBrowser(activity, PrivacyDialog.serviceUrl, "用户协议")
            else -> ActivityLauncher.startBrowser(activity, PrivacyDialog.policyUrl, "隐私政策")
        }
    }
}
