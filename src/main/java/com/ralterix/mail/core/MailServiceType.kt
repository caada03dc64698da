package com.ralterix.mail.core

import com.csxa.mailbox.R

/**
 * The mail providers a mailbox can be added from, with the icon shown for it. OTHER is a mailbox
 * set up by hand; it has no preset in MailServiceRegistry.
 */
enum class MailServiceType(val id: Int, val iconResId: Int) {
    QQ(1, R.drawable.ic_mail_qq),
    NETEASE_163(2, R.drawable.ic_mail_163),
    OTHER(0, R.drawable.ic_mail_other),
}
