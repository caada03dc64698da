/*
 * Records the tab at position as not shown by putting false into the tab-switch view model's
 * shownTabs, overwriting any existing entry.
 */
package app.mail.actions

import com.ralterix.mail.ui.main.MainActivity
import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel

internal class TabSwitchAdLambda(private val activity: MainActivity, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        (activity.tabSwitchViewModel.value as TabSwitchInsertAdViewModel).shownTabs.put(position, false)
    }
}
