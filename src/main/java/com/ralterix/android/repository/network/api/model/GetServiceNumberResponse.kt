package com.ralterix.android.repository.network.api.model

/** The backend's dictionary entries; service_number is the customer-service phone number. */
data class GetServiceNumberResponse(val info: Info = Info()) {
    data class Info(val service_number: String? = null)
}
