package jalvelin

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import support.DeferredTask
import androidx.core.text.HtmlCompat
import com.ralterix.mail.core.FolderBean
import com.ralterix.mail.core.MailAccountBean
import com.sun.mail.imap.IMAPMessage
import java.util.Date
import java.util.Properties
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.mail.FetchProfile
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.Store
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

/**
 * The mail engine: the selected mailbox, its IMAP store and open folder, and the mail work on
 * them (connect, folder list, messages, text, search, mark read, send and save a draft). All mail
 * work runs on [executor], one task at a time; callbacks run on the main thread, as the screens'
 * listeners expect.
 *
 * The selected mailbox id is kept across restarts in SharedPreferences: call [init] once with the
 * application context before using it.
 */
object AppSettings {
    private const val PREFS_NAME = "app_settings"
    private const val KEY_SELECTED_ACCOUNT_ID = "selected_account_id"

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The mailbox being connected or connected. */
    @JvmField
    var account: MailAccountBean? = null

    @JvmField
    var store: Store? = null

    /** The folder whose messages were listed last; it stays open so they can be read. */
    @JvmField
    var currentFolder: Folder? = null

    /** Name of the folder listed last; cleared when a new connection starts. */
    @JvmField
    var folderName: String = ""

    /** Address of the last mailbox that connected. */
    @JvmField
    var lastAccount: String = ""

    /** The folder tabs of the connected mailbox (DeferredTask case 17). */
    @JvmField
    val folders: ArrayList<FolderBean> = ArrayList()

    /** The message opened last, read by the detail screen. */
    @JvmField
    var currentMessage: Message? = null

    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** The id of the mailbox chosen last, 0 when none. */
    @JvmStatic
    fun getSelectedAccountId(): Int = prefs.getInt(KEY_SELECTED_ACCOUNT_ID, 0)

    @JvmStatic
    fun setSelectedAccountId(id: Int) {
        prefs.edit().putInt(KEY_SELECTED_ACCOUNT_ID, id).apply()
    }

    /** The tab MainActivity opens on: the mail centre (1) once a mailbox has been chosen, else 0. */
    @JvmStatic
    fun getLaunchTab(): Int = if (getSelectedAccountId() != 0) 1 else 0

    /** The address of the current mailbox, "" when none. */
    @JvmStatic
    fun accountAddress(): String = account?.mailAccount ?: ""

    /** The server name of the folder listed last, "" when none. */
    @JvmStatic
    fun currentFolder(): String = currentFolder?.fullName ?: ""

    /** The server name found for a folder type by the folder list, "" when it has none. */
    @JvmStatic
    fun folderName(type: FolderType): String = folders.firstOrNull { it.typeId == type.typeId }?.folderName ?: ""

    /** Runs action on the main thread: the engine hands every answer on through it. */
    @JvmStatic
    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    private fun <T> onMain(callback: (T) -> Unit): (T) -> Unit = { value -> post { callback(value) } }

    /** Makes account the current mailbox and connects to its IMAP server (DeferredTask case 16). */
    @JvmStatic
    fun connect(account: MailAccountBean, onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        this.account = account
        executor.execute(DeferredTask(16, onMain(onFailed), { post(onSuccess) }))
    }

    /**
     * Logs in to account's IMAP server with DeferredTask case 16's settings on a store of its own, and logs
     * out again: the mailbox in use, its store and its folder stay as they are.
     */
    @JvmStatic
    fun checkLogin(account: MailAccountBean, onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        executor.execute {
            try {
                val ssl = account.imapEncryption == 1
                val port = if (ssl) account.imapPortSSL else account.imapPort
                if (listOf(account.mailAccount, account.mailPassword, account.imapHost, port).any { it.isEmpty() }) {
                    throw MessagingException("missing settings")
                }
                val properties = Properties()
                properties["mail.imap.port"] = port
                properties["mail.imap.ssl.enable"] = ssl.toString()
                Session.getInstance(properties).getStore("imap").apply {
                    connect(account.imapHost, account.mailAccount, account.mailPassword)
                }.close()
                post(onSuccess)
            } catch (e: Exception) {
                e.printStackTrace()
                post { onFailed("请检查您填写的信息是否正确") }
            }
        }
    }

    /** Lists the connected mailbox's folders with their counts (DeferredTask case 17). */
    @JvmStatic
    fun loadFolders(success: (ArrayList<FolderBean>) -> Unit, error: (String) -> Unit) {
        executor.execute(DeferredTask(17, onMain(error), onMain(success)))
    }

    /**
     * Opens the folder (read-write, so flags can be set) and hands on its messages, newest first.
     * The folder listed before is closed unless it is the same one.
     */
    @JvmStatic
    fun loadMails(folderName: String, onList: (ArrayList<Message>) -> Unit, onError: (String) -> Unit) {
        executor.execute {
            try {
                val previous = currentFolder
                val folder = if (previous != null && previous.isOpen && previous.fullName == folderName) {
                    previous
                } else {
                    if (previous != null && previous.isOpen) {
                        previous.close(false)
                    }
                    store!!.getFolder(folderName).also { it.open(Folder.READ_WRITE) }
                }
                currentFolder = folder
                this.folderName = folderName
                // On an open folder the count first asks the server for what arrived since.
                folder.messageCount
                val messages = folder.messages
                val profile = FetchProfile()
                profile.add(FetchProfile.Item.ENVELOPE)
                profile.add(FetchProfile.Item.FLAGS)
                folder.fetch(messages, profile)
                val list = ArrayList(messages.reversed())
                post { onList(list) }
            } catch (e: Exception) {
                e.printStackTrace()
                post { onError("请求失败") }
            }
        }
    }

    /**
     * Gives callback the text of a message: a plain-text body as it is, an HTML body as text, and
     * for a multipart message its plain-text part, or else its HTML part. Reading does not mark the
     * message seen. Throws when the message cannot be read.
     */
    @JvmStatic
    fun readContent(message: Message, callback: (String) -> Unit) {
        if (message is IMAPMessage) {
            message.peek = true
        }
        callback(textOf(message) ?: "")
    }

    private fun textOf(part: Part): String? {
        if (part.isMimeType("text/plain")) {
            return part.content.toString()
        }
        if (part.isMimeType("text/html")) {
            return HtmlCompat.fromHtml(part.content.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        }
        if (part.isMimeType("multipart/*")) {
            val multipart = part.content as Multipart
            var html: String? = null
            for (i in 0 until multipart.count) {
                val bodyPart = multipart.getBodyPart(i)
                if (Part.ATTACHMENT.equals(bodyPart.disposition, ignoreCase = true)) {
                    continue
                }
                if (bodyPart.isMimeType("text/html")) {
                    if (html == null) {
                        html = textOf(bodyPart)
                    }
                    continue
                }
                val text = textOf(bodyPart)
                if (text != null) {
                    return text
                }
            }
            return html
        }
        return null
    }

    /**
     * Searches the folder listed last for query, newest first, with MailLambda type 0's rules, and
     * hands on the matching messages.
     */
    @JvmStatic
    fun searchRemote(query: String, onSuccess: (ArrayList<Message>) -> Unit, onFailed: (String) -> Unit) {
        executor.execute {
            try {
                val folder = currentFolder!!
                if (!folder.isOpen) {
                    folder.open(Folder.READ_WRITE)
                }
                val found = ArrayList<Message>()
                for (message in folder.messages.reversed()) {
                    if (MailLambda.matches(message, query)) {
                        found.add(message)
                    }
                }
                post { onSuccess(found) }
            } catch (e: Exception) {
                e.printStackTrace()
                post { onFailed("搜索失败") }
            }
        }
    }

    /** Marks the messages seen on the server; callback gets whether that worked. */
    @JvmStatic
    fun markAsRead(messages: Array<out Message>, callback: (Boolean) -> Unit) {
        executor.execute {
            try {
                for (message in messages) {
                    message.setFlag(Flags.Flag.SEEN, true)
                }
                post { callback(true) }
            } catch (e: Exception) {
                e.printStackTrace()
                post { callback(false) }
            }
        }
    }

    /**
     * Sends a message from the current mailbox over SMTP with its SMTP settings and keeps it in its
     * sent folder, or with isDraft saves it to the drafts folder instead.
     */
    @JvmStatic
    fun send(
        to: String,
        subject: String,
        body: String,
        onSuccess: () -> Unit,
        onFailed: (String) -> Unit,
        isDraft: Boolean,
    ) {
        executor.execute {
            try {
                val current = account!!
                if (isDraft) {
                    val draftsName = folderName(FolderType.DRAFTS)
                    if (draftsName.isEmpty()) {
                        throw MessagingException("no drafts folder")
                    }
                    val message = compose(Session.getInstance(Properties()), current, to, subject, body)
                    message.setFlag(Flags.Flag.DRAFT, true)
                    store!!.getFolder(draftsName).appendMessages(arrayOf(message))
                } else {
                    val ssl = current.smtpEncryption == 1
                    val properties = Properties()
                    properties["mail.smtp.auth"] = "true"
                    properties["mail.smtp.host"] = current.smtpHost
                    properties["mail.smtp.port"] = if (ssl) current.smtpPortSSL else current.smtpPort
                    properties["mail.smtp.ssl.enable"] = ssl.toString()
                    val session = Session.getInstance(properties, MailAuthenticator(current.mailAccount, current.mailPassword))
                    val message = compose(session, current, to, subject, body)
                    Transport.send(message)
                    // As an IMAP client does, a copy is kept in the sent folder the tabs list.
                    val sentName = folderName(FolderType.SENT_MESSAGES)
                    if (sentName.isNotEmpty()) {
                        message.setFlag(Flags.Flag.SEEN, true)
                        store!!.getFolder(sentName).appendMessages(arrayOf(message))
                    }
                }
                post(onSuccess)
            } catch (e: Exception) {
                e.printStackTrace()
                post { onFailed(if (isDraft) "保存失败" else "发送失败") }
            }
        }
    }

    private fun compose(session: Session, from: MailAccountBean, to: String, subject: String, body: String): MimeMessage {
        val message = MimeMessage(session)
        message.setFrom(InternetAddress(from.mailAccount))
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to))
        message.setSubject(subject, "UTF-8")
        message.setText(body, "UTF-8")
        message.sentDate = Date()
        return message
    }
}
