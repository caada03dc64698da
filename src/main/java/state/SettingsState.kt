package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loginstate.Idle

/**
 * The login screen's events (loginstate: Idle, Pending, LoginRequest, ToastMessage): the screen
 * sets [events] and collects [flow].
 */
class SettingsState {
    @JvmField
    val events = MutableStateFlow<Any>(Idle)

    @JvmField
    val flow: StateFlow<Any> = events.asStateFlow()
}
