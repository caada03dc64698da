package com.ralterix.android.repository.network.api

/**
 * The backend's answer to every call: code 0 is success, otherwise msg says why the request was
 * refused; data is the payload.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
)
