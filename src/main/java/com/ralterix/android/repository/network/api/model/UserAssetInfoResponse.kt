package com.ralterix.android.repository.network.api.model

/** What the user has bought: is_vip 1 while a VIP term runs until vip_expire_time. */
data class UserAssetInfoResponse(
    val is_vip: Int = 0,
    val vip_expire_time: String? = null,
)
