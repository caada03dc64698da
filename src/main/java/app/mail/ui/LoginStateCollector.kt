package app.mail.ui

import com.ralterix.mail.ui.basic.LoginActivity
import events.LoginSuccessEvent
import kotlinx.coroutines.flow.collectLatest
import loginstate.Idle
import loginstate.LoginRequest
import loginstate.Pending
import loginstate.ToastMessage
import request.Failure
import request.RequestSuccess
import util.CollectionUtils

class LoginStateCollector(private val activity: LoginActivity) {

    /**
     * collectLatest cancels an unfinished login when a newer event arrives.
     */
    suspend fun collect() {
        val settingsEventFlow = activity.viewModel.settingsFlow
        settingsEventFlow.collectLatest { event ->
            when (event) {
                is ToastMessage -> {
                    CollectionUtils.showToast(activity, event.value)
                    // Passing Idle back after each toast or login result lets the next event be
                    // handled.
                    activity.viewModel.settingsLazy.value.events.i(Idle)
                }
                is LoginRequest -> {
                    val login = activity.viewModel.login(event.value)
                    // A result that is neither success nor failure shows nothing and leaves the
                    // state unchanged.
                    if (login is RequestSuccess) {
                        CollectionUtils.showToast(activity, "登录成功")
                        activity.viewModel.settingsLazy.value.events.i(Idle)
                        // The event is posted before finish, while the activity still exists.
                        v8.e.b().f(LoginSuccessEvent())
                        activity.finish()
                    } else if (login is Failure) {
                        CollectionUtils.showToast(activity, "登录失败")
                        activity.viewModel.settingsLazy.value.events.i(Idle)
                    }
                }
                is Pending -> {
                }
            }
        }
    }
}
