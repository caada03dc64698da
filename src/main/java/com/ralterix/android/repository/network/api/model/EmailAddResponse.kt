package com.ralterix.android.repository.network.api.model

/** The mailbox as stored by /email/add, with the id the backend gave it. */
data class EmailAddResponse(val info: EmailListResponse.EmailInfo = EmailListResponse.EmailInfo())
