package com.ralterix.android.repository.network.api.model

/** The order after a payment attempt: pay_status 0 while unpaid, 1 once paid. */
data class PaymentOrderResponse(
    val order_no: String? = null,
    val pay_status: Int = 0,
)
