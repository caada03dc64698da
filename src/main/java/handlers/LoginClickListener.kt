package handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralterix.mail.ui.basic.LoginActivity
import kotlinx.coroutines.launch
import loginstate.LoginRequest
import loginstate.ToastMessage
import network.ErrorResult
import wechat.WechatClient

/**
 * LoginActivity's buttons by id:
 * - 0: send the SMS code to the phone, then count down 60 s before it may be sent again
 * - 1: log in with phone and code (after the privacy agreement); LoginStateCollector does the rest
 * - 2: WeChat login, after the privacy agreement: the WeChat client's authorisation code logs in
 */
class LoginClickListener(
    private val activity: LoginActivity,
    private val id: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = activity.binding
        val phone = binding.mustPhoneEt.text.toString().trim()
        when (id) {
            0 -> {
                if (phone.isEmpty()) {
                    post(ToastMessage("请输入手机号"))
                    return
                }
                // A countdown is running: the code was sent less than 60 s ago.
                if (!activity.canSendCode) {
                    return
                }
                activity.canSendCode = false
                activity.startCountdown()
                activity.lifecycleScope.launch {
                    val result = LoginActivity.getViewModel(activity).sendMobileCode(phone)
                    post(ToastMessage(if (result is ErrorResult) result.error.errorMessage ?: "验证码发送失败" else "验证码已发送"))
                }
            }
            1 -> {
                val code = binding.mustCodeEt.text.toString().trim()
                if (phone.isEmpty()) {
                    post(ToastMessage("请输入手机号"))
                    return
                }
                if (code.isEmpty()) {
                    post(ToastMessage("请输入验证码"))
                    return
                }
                LoginActivity.requirePrivacyAgreement(activity) {
                    post(LoginRequest(hashMapOf("mobile" to phone, "code" to code)))
                }
            }
            else -> LoginActivity.requirePrivacyAgreement(activity) {
                WechatClient.authorize { code -> post(LoginRequest(hashMapOf("code" to code))) }
            }
        }
    }

    // LoginStateCollector collects these from the view model's settings flow.
    private fun post(event: Any) {
        LoginActivity.getViewModel(activity).settingsLazy.value.events.value = event
    }
}
