package com.ralterix.mail.core

import com.ralterix.android.repository.network.api.model.EmailListResponse
import jalvelin.MailServiceRegistry

/**
 * One mailbox: its backend id, address and password (or authorisation code), provider
 * (mailType, a MailServiceType id) and its IMAP and SMTP servers. An encryption of 1 means SSL,
 * and then the *PortSSL port is used.
 */
data class MailAccountBean @JvmOverloads constructor(
    val id: Int? = null,
    val mailAccount: String = "",
    val mailPassword: String = "",
    val mailType: Int = MailServiceType.OTHER.id,
    val imapHost: String = "",
    val imapPort: String = "",
    val imapPortSSL: String = "",
    val imapEncryption: Int = 0,
    val smtpHost: String = "",
    val smtpPort: String = "",
    val smtpPortSSL: String = "",
    val smtpEncryption: Int = 0,
) {
    val mailServiceType: MailServiceType
        get() = MailServiceType.entries.firstOrNull { it.id == mailType } ?: MailServiceType.OTHER

    /** The provider's preset, or for a mailbox set up by hand its own servers with no type. */
    val mailServiceBean: MailServiceBean
        get() = MailServiceRegistry.findService(mailType)
            ?: MailServiceBean(mailAccount, null, imapHost, imapPort, imapPortSSL, smtpHost, smtpPort, smtpPortSSL, "")

    /** The mailbox as the backend takes it (a new one has no id yet, sent as 0). */
    fun toEmailItem(): EmailListResponse.EmailInfo = EmailListResponse.EmailInfo(
        id = id ?: 0,
        mail_account = mailAccount,
        mail_password = mailPassword,
        mail_type = mailType,
        imap_host = imapHost,
        imap_port = imapPort,
        imap_port_ssl = imapPortSSL,
        imap_encryption = imapEncryption,
        smtp_host = smtpHost,
        smtp_port = smtpPort,
        smtp_port_ssl = smtpPortSSL,
        smtp_encryption = smtpEncryption,
    )
}
