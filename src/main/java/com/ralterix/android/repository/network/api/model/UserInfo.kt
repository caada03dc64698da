package com.ralterix.android.repository.network.api.model

/**
 * The signed-in user. login_type says how: 0 tourist, 1 phone (SMS code), 2 WeChat. token goes
 * with every later request so the backend knows whose data it is.
 */
data class UserInfo(
    val id: Int = 0,
    val token: String? = null,
    val login_type: Int = 0,
    val mobile: String? = null,
    val nickname: String? = null,
    val head_img_url: String? = null,
) {
    fun isTouristLogin(): Boolean = login_type == 0

    fun isMobileLogin(): Boolean = login_type == 1

    fun isWechatLogin(): Boolean = login_type == 2

    /** A tourist is not logged in: only a phone or WeChat sign-in counts. */
    fun isLogin(): Boolean = isMobileLogin() || isWechatLogin()
}
