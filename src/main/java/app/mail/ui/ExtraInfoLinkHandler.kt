/*
 * Callback for an ExtraInfoLayout item that opens the item's link in the browser with no title.
 * Reading the link into a local first allows the null check, and nothing happens when the link is
 * null.
 */
package app.mail.ui

import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.mail.ui.basic.AboutActivity
import launcher.ActivityLauncher

class ExtraInfoLinkHandler(private val activity: AboutActivity) : (ExtraInfoLayout.ExtraInfo) -> Unit {

    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        val link = info.link
        if (link != null) {
            ActivityLauncher.startBrowser(activity, link, null)
        }
    }
}
