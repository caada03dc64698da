package com.ralterix.android.repository.network.api.model

/** The mailbox as stored after /email/edit. */
data class EmailEditResponse(val info: EmailListResponse.EmailInfo = EmailListResponse.EmailInfo())
