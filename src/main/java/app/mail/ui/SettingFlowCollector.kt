package app.mail.ui

import com.ralterix.mail.ui.basic.SettingActivity
import kotlinx.coroutines.flow.collectLatest

class SettingFlowCollector(private val activity: SettingActivity) {

    /**
     * collectLatest cancels the previous update when a new state arrives.
     */
    suspend fun collect() {
        val uiSettingsFlow = activity.viewModel.stateFlow
        uiSettingsFlow.collectLatest(UserInfoUpdateCoroutine(activity))
    }
}
