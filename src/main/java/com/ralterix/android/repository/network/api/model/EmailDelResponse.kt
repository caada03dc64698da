package com.ralterix.android.repository.network.api.model

/** The id of the mailbox /email/del removed. */
data class EmailDelResponse(val id: Int = 0)
