package com.ralterix.android.repository.network.api.model

/** Answer of the login, log-out and user-info calls: the user as the backend now has it. */
data class UserInfoResponse(val info: UserInfo = UserInfo())
