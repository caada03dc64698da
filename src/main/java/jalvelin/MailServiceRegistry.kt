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
        MailServiceBean("126邮箱", MailServiceType.NETEASE_126, "imap.126.com", "143", "993", "smtp.126.com", "25", "465", "https://help.mail.163.com/"),
        MailServiceBean("139邮箱", MailServiceType.CHINA_MOBILE_139, "imap.139.com", "143", "993", "smtp.139.com", "25", "465", "https://mail.10086.cn/"),
        MailServiceBean("新浪邮箱", MailServiceType.SINA, "imap.sina.com", "143", "993", "smtp.sina.com", "25", "465", "https://help.sina.com.cn/"),
        MailServiceBean("搜狐邮箱", MailServiceType.SOHU, "imap.sohu.com", "143", "993", "smtp.sohu.com", "25", "465", "https://mail.sohu.com/"),
        MailServiceBean("阿里邮箱", MailServiceType.ALIYUN, "imap.aliyun.com", "143", "993", "smtp.aliyun.com", "25", "465", "https://help.aliyun.com/"),
        MailServiceBean("Gmail", MailServiceType.GMAIL, "imap.gmail.com", "143", "993", "smtp.gmail.com", "25", "465", "https://support.google.com/mail/answer/185833"),
    )

    /** The preset of the provider with this MailServiceType id, or null (OTHER, unknown ids). */
    @JvmStatic
    fun findService(typeId: Int): MailServiceBean? = services.firstOrNull { it.type?.id == typeId }
}
