package com.ralterix.android.repository.network.api.model

/** A new order: pay_status 0 while unpaid, 1 once paid. */
data class CreateOrderResponse(
    val order_no: String? = null,
    val pay_status: Int = 0,
)
