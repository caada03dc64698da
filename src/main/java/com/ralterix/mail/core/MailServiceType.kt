package com.ralterix.mail.core

import com.csxa.mailbox.R

/**
 * The mail providers a mailbox can be added from, with the icon shown for it. OTHER is a mailbox
 * set up by hand; it has no preset in MailServiceRegistry.
 */
enum class MailServiceType(val id: Int, val iconResId: Int) {
    QQ(1, R.drawable.ic_mail_qq),
    NETEASE_163(2, R.drawable.ic_mail_163),
    NETEASE_126(3, R.drawable.ic_mail_126),
    CHINA_MOBILE_139(4, R.drawable.ic_mail_139),
    SINA(5, R.drawable.ic_mail_sina),
    SOHU(6, R.drawable.ic_mail_sohu),
    ALIYUN(7, R.drawable.ic_mail_aliyun),
    GMAIL(8, R.drawable.ic_mail_gmail),
    OTHER(0, R.drawable.ic_mail_other),
}
