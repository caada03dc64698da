package com.ralterix.mail.core

/**
 * A mail service: its name, its provider type (null for a server entered by hand), its IMAP and
 * SMTP servers and the provider's help page on getting an authorisation code. Ports are text, as
 * the mailbox keeps them; the *PortSSL ports are used when SSL is on.
 */
data class MailServiceBean(
    val name: String,
    val type: MailServiceType?,
    val imapHost: String,
    val imapPort: String,
    val imapPortSSL: String,
    val smtpHost: String,
    val smtpPort: String,
    val smtpPortSSL: String,
    val helpUrl: String,
)
