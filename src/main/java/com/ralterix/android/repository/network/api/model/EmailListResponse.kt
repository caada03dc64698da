package com.ralterix.android.repository.network.api.model

/** The user's mailboxes as the backend keeps them. */
data class EmailListResponse(val list: List<EmailInfo> = emptyList()) {

    /**
     * One mailbox: the address and its password or authorisation code, the provider
     * (MailServiceType id) and the IMAP and SMTP servers. Ports are kept as text; an encryption
     * of 1 means SSL, and then the *_port_ssl port is used.
     */
    data class EmailInfo(
        val id: Int = 0,
        val mail_account: String = "",
        val mail_password: String = "",
        val mail_type: Int = 0,
        val imap_host: String = "",
        val imap_port: String = "",
        val imap_port_ssl: String = "",
        val imap_encryption: Int = 0,
        val smtp_host: String = "",
        val smtp_port: String = "",
        val smtp_port_ssl: String = "",
        val smtp_encryption: Int = 0,
    )
}
