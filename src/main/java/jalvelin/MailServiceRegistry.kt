package jalvelin

import com.ralterix.mail.core.MailServiceBean
import com.ralterix.mail.core.MailServiceType

/**
 * The providers' presets: name, servers (IMAP 143 / SSL 993, SMTP 25 / SSL 465) and help page. A
 * mailbox set up by hand (MailServiceType.OTHER) has none.
 */
object MailServiceRegistry {
    private val services = listOf(
        MailServiceBean("QQ邮箱", MailServiceType.QQ, "imap.qq.com", "143", "993", "smtp.qq.com", "25", "465", "https://service.mail.qq.com/"),
        MailServiceBean("163邮箱", MailServiceType.NETEASE_163, "imap.163.com", "143", "993", "smtp.163.com", "25", "465", "https://help.mail.163.com/"),
    )

    /** The preset of the provider with this MailServiceType id, or null (OTHER, unknown ids). */
    @JvmStatic
    fun findService(typeId: Int): MailServiceBean? = services.firstOrNull { it.type?.id == typeId }
}
