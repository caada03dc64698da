/*
 * Collects the login view model's settingsFlow and reacts to each event. A toast message is shown
 * and the events state is reset to Idle. A login request runs the suspend login call; success
 * shows a toast, resets to Idle, posts LoginSuccessEvent on the default EventBus and closes the
 * activity, while failure shows a failure toast and resets to Idle. Pending events are ignored.
 */
package app.mail.ui

import com.ralterix.mail.ui.basic.LoginActivity
import events.LoginSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import loginstate.Idle
import loginstate.LoginRequest
import loginstate.Pending
import loginstate.ToastMessage
import org.greenrobot.eventbus.EventBus
import network.ErrorResult
import network.SuccessResult
import toast.showToast

class LoginStateCollector(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settingsEventFlow = LoginActivity.getViewModel(activity).settingsFlow
        // collectLatest cancels the block still running for an older event, so a login call in
        // progress is abandoned if a new event arrives.
        settingsEventFlow.collectLatest { event ->
            when (event) {
                is ToastMessage -> {
                    showToast(activity, event.value)
                    LoginActivity.getViewModel(activity).settingsLazy.value.events.value = Idle
                }
                is LoginRequest -> {
                    val login = LoginActivity.getViewModel(activity).login(event.value)
                    // A result that is neither SuccessResult nor ErrorResult leaves the events
                    // state unchanged.
                    if (login is SuccessResult) {
                        showToast(activity, "登录成功")
                        LoginActivity.getViewModel(activity).settingsLazy.value.events.value = Idle
                        EventBus.getDefault().post(LoginSuccessEvent())
                        activity.finish()
                    } else if (login is ErrorResult) {
                        showToast(activity, "登录失败")
                        LoginActivity.getViewModel(activity).settingsLazy.value.events.value = Idle
                    }
                }
                is Pending -> {
                }
            }
        }
    }
}
