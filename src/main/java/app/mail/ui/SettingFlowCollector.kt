/*
 * Collects the RequestViewModel's stateFlow for the settings screen and hands each value to
 * UserInfoUpdateCoroutine. Because it uses collectLatest, an update that has not finished is
 * cancelled when a newer value arrives.
 */
package app.mail.ui

import com.ralterix.mail.ui.basic.SettingActivity
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SettingFlowCollector(private val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uiSettingsFlow = (activity.viewModel.value as RequestViewModel).stateFlow
        uiSettingsFlow.collectLatest(UserInfoUpdateCoroutine(activity, null) as suspend (Any?) -> Unit)
    }
}
