package app.mail.actions

import com.ralterix.mail.ui.main.MainActivity

internal class TabSwitchAdLambda(private val activity: MainActivity, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        // Stores false for this position, overwriting any earlier entry in shownTabs.
        activity.tabSwitchViewModel.value.shownTabs.put(position, false)
    }
}
