package jalvelin

import com.ralterix.android.repository.network.api.model.EmailListResponse
import com.ralterix.mail.core.MailAccountBean

/** Turns a mailbox as the backend lists it into the app's MailAccountBean, field by field. */
object MailAccountConverter {
    @JvmStatic
    fun convert(item: EmailListResponse.EmailInfo): MailAccountBean = MailAccountBean(
        id = item.id,
        mailAccount = item.mail_account,
        mailPassword = item.mail_password,
        mailType = item.mail_type,
        imapHost = item.imap_host,
        imapPort = item.imap_port,
        imapPortSSL = item.imap_port_ssl,
        imapEncryption = item.imap_encryption,
        smtpHost = item.smtp_host,
        smtpPort = item.smtp_port,
        smtpPortSSL = item.smtp_port_ssl,
        smtpEncryption = item.smtp_encryption,
    )

    /**
     * Fills rows with the listed mailboxes, then the add (-1) and delete (-2) rows that the mailbox
     * lists end with; gives the listed one whose id is stored, or null when none is.
     */
    @JvmStatic
    fun fillRows(list: List<EmailListResponse.EmailInfo>, rows: MutableList<MailAccountBean>): MailAccountBean? {
        list.forEach { rows.add(convert(it)) }
        val storedId = AppSettings.getSelectedAccountId()
        val stored = rows.firstOrNull { it.id == storedId }
        rows.add(MailAccountBean(-1, "添加新邮箱"))
        rows.add(MailAccountBean(-2, "删除此邮箱"))
        return stored
    }
}
