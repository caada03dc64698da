/*
 * Backend plan list, where each VipInfo carries an id, a name and a price held as text.
 */
package com.ralterix.android.repository.network.api.model

/** The VIP plans on sale. */
data class VipListResponse(val list: List<VipInfo> = emptyList()) {
    data class VipInfo(
        val id: Int = 0,
        val name: String? = null,
        val price: String? = null,
    )
}
