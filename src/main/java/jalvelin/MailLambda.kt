/*
 * One function object whose behaviour is chosen by type, with its three stored values cast
 * differently per type. Type 0 filters a list of javax.mail messages by keyword and hands the
 * matches to MessageBean.parseMessages, wrapping its callbacks in a MailListAction and a
 * ResultHandler. Types 1 to 3 turn their input into an Int status code and route it through the
 * Int overload of invoke to a fragment. Type 4 takes a View, sets a dialog binding's mustCheckIv
 * as selected and schedules follow-up work.
 */
package jalvelin

import android.view.View
import com.ralterix.mail.core.MailAccountBean
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.databinding.DialogPrivacyBinding
import com.ralterix.mail.databinding.FragmentMailCenterBinding
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding
import com.ralterix.mail.ui.main.CscmMainFragment
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import com.ralterix.mail.ui.main.MailCenterFragment
import app.dialog.BottomDialog
import mailui.BindingUpdateRunnable
import app.privacy.ActionRunnable
import javax.mail.Message
import javax.mail.internet.InternetAddress
import kotlin.jvm.internal.Ref

class MailLambda(val type:Int, val first:Any?, val second:Any?, val third:Any?): (Any?) -> Any? {
    override fun invoke(input: Any?):Any?{
        when(type){
            0->{
                // keep the messages whose subject, content, sender or recipient contains the keyword
                val messages= input as ArrayList<*>
                val matched= ArrayList<Any?>()
                val keyword= second as String
                for (message in messages){
                    if (matches(message as Message, keyword)) {
                        matched.add(message)
                    }
                }
                // With no matches, first is called with 0 directly and parsing is skipped.
                if (matched.isEmpty()){
                    (first as (Any?) -> Any?)(0)
                    return Unit
                }
                // third becomes a MailListAction of type 0, which forwards (list, MessageBean)
                // pairs to it, and first becomes a ResultHandler of type 0, which passes its input
                // on as an Int.
                MessageBean.parseMessages(matched,
                    MailListAction(
                        third as (Any?, Any?) -> Any?,0
                    ),
                    ResultHandler(
                        0, first as (Any?) -> Any?
                    )
                )
                return Unit
            }
            1,2,3->{
                // The Int argument selects the invoke(code: Int) overload, which is more specific
                // than invoke(Any?). Passing the input uncast would call this same method again
                // endlessly.
                invoke((input as Number).toInt())
                return Unit
            }
            4->{
                // The cast throws for null or a non-View input, and the value is not used after
                // that.
                input as View
                val binding = first as DialogPrivacyBinding
                binding.mustCheckIv.isSelected = true
                val dialog = second as BottomDialog
                // The dialog and third are handed to an ActionRunnable posted on mustCheckIv 500
                // ms later.
                binding.mustCheckIv.postDelayed(
                    ActionRunnable(
                        0,dialog,third as () -> Unit
                    )
                    ,500L)
                return Unit
            }
            else->{
                // Types 5 and above do nothing.
                return Unit
            }
        }
    }

    companion object {
        /**
         * Type 0's rule: the keyword is in the subject, the text, or the name or address of the
         * first sender or first recipient of message.
         */
        @JvmStatic
        fun matches(message: Message, keyword: String): Boolean {
            // Every field starts empty, so a failure partway through leaves the unread fields
            // empty while matching still runs on those already read.
            var from = ""
            var to = ""
            var subject = ""
            var fromAddress = ""
            var toAddress = ""
            var content = ""
            try {
                subject = message.subject ?: ""
                AppSettings.readContent(message) { text -> content = text }
                // An empty from array throws here, leaving both the sender fields and the
                // recipient fields empty.
                from = (message.from as Array<InternetAddress>)[0].getPersonal() ?: ""
                fromAddress = (message.from as Array<InternetAddress>)[0].address ?: ""
                val recipients = message.getRecipients(Message.RecipientType.TO)
                if (recipients != null) {
                    to = (recipients as Array<InternetAddress>)[0].getPersonal() ?: ""
                    toAddress = (recipients as Array<InternetAddress>)[0].address ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Matching is case-sensitive, and an empty keyword matches every message because every
            // string contains it.
            if (          subject.contains(keyword, false)  ||
                content.contains(keyword, false)  ||
                from.contains(keyword, false) ||
                fromAddress.contains(keyword, false) ||
                to.contains(keyword, false) ||
                toAddress.contains(keyword, false)
            ) {
                return true
            }
            return false
        }
    }

    fun invoke(code:Int){
        when(type){
            1->{
                if (code==200){
                    CscmMainFragment.openMailCenter(first as CscmMainFragment, second as MailAccountBean, third as () -> Unit)
                }
                return
            }
            2->{
                if (code!=-1){
                    // first is an IntRef shared with the BindingUpdateRunnable, so each code other
                    // than -1 raises it by one before the update is posted. The last argument is 0
                    // here and 1 in the MailCenterFragment branch.
                    val marked=first as Ref.IntRef
                    marked.element+=1
                    val fragment=second as MailCenterDrawerFragment
                    fragment.handler.post(
                        BindingUpdateRunnable(
                            third as FragmentMailCenterDrawerBinding,marked,fragment,code,0
                        )
                    )
                }
                return
            }
            else->{
                if (code!=-1){
                    val marked=first as Ref.IntRef
                    marked.element+=1
                    val fragment=second as MailCenterFragment
                    fragment.handler.post(
                            BindingUpdateRunnable(
                                third as FragmentMailCenterBinding,marked,fragment,code,1
                            ))
                }
                return
            }
        }
    }
}
