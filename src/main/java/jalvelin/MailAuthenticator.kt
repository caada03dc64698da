package jalvelin

import javax.mail.Authenticator
import javax.mail.PasswordAuthentication

/** Answers a mail server's login with the mailbox's address and password. */
class MailAuthenticator(private val user: String, private val password: String) : Authenticator() {
    override fun getPasswordAuthentication(): PasswordAuthentication = PasswordAuthentication(user, password)
}
