package com.ralterix.mail.core

import jalvelin.AppSettings
import java.io.Serializable
import javax.mail.Flags
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.internet.InternetAddress

/**
 * One message as the lists show it: subject (title), text (content), the first sender and first
 * recipient (display name and address), the send time in milliseconds, and whether it is read and
 * whether the current mailbox sent it. message is the server message it was read from.
 */
class MessageBean(
    @Transient val message: Message?,
    val title: String,
    val content: String,
    val sender: String,
    val senderAccount: String,
    val recipient: String,
    val recipientAccount: String,
    val sendTime: Long,
    var isRead: Boolean,
    val isSend: Boolean,
) : Serializable {

    companion object {
        /**
         * Reads each Message into a bean, in order, on AppSettings' executor, as it reads from the
         * server. After each bean, onBean gets the beans so far (a copy) and that bean; at the end,
         * onDone gets the number of beans. Both run on the main thread.
         */
        @JvmStatic
        fun parseMessages(
            messages: List<*>,
            onBean: (ArrayList<MessageBean>, MessageBean) -> Any?,
            onDone: (Int) -> Any?,
        ) {
            AppSettings.executor.execute {
                val beans = ArrayList<MessageBean>()
                for (item in messages) {
                    // A message that can no longer be read (deleted, folder closed) is left out.
                    val bean = try {
                        from(item as Message)
                    } catch (e: MessagingException) {
                        e.printStackTrace()
                        continue
                    }
                    beans.add(bean)
                    val soFar = ArrayList(beans)
                    AppSettings.post { onBean(soFar, bean) }
                }
                AppSettings.post { onDone(beans.size) }
            }
        }

        private fun from(message: Message): MessageBean {
            // The read flag is taken before the text, which is read without marking it seen.
            val isRead = message.isSet(Flags.Flag.SEEN)
            val from = message.from?.firstOrNull() as? InternetAddress
            val to = message.getRecipients(Message.RecipientType.TO)?.firstOrNull() as? InternetAddress
            var content = ""
            try {
                AppSettings.readContent(message) { text -> content = text }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val senderAccount = from?.address ?: ""
            return MessageBean(
                message,
                message.subject ?: "",
                content,
                from?.personal ?: "",
                senderAccount,
                to?.personal ?: "",
                to?.address ?: "",
                (message.sentDate ?: message.receivedDate)?.time ?: 0L,
                isRead,
                senderAccount.isNotEmpty() && senderAccount.equals(AppSettings.accountAddress(), ignoreCase = true),
            )
        }
    }
}
