/*
 * Adapts a two-argument callback, taking the list gathered so far and one MessageBean, either to a
 * plain function or to a task posted on one of three fragments' handlers, chosen by type.
 */
package jalvelin

import support.DeferredTask
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.DraftBoxFragment
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import com.ralterix.mail.ui.main.MailCenterFragment
import app.mail.actions.MailListProgressTask

/**
 * type 0 forwards to target as a two-argument function. Types 1 to 3 post UI work to the
 * fragment's handler.
 */
class MailListAction(val target:Any, val type:Int) : (Any?, Any?) -> Any? {
    /**
     * Type 1 passes only bean to its task, so soFar is dropped there; the other types receive
     * both.
     */
    fun dispatch(soFar:ArrayList<Any?>,bean:MessageBean){
        when(type){
            0->{
                (target as (Any?, Any?) -> Any?).invoke(soFar,bean)
            }
            1->{
                val fragment = target as DraftBoxFragment
                fragment.handler.post(DeferredTask(24, fragment, bean))
            }
            2->{
                val fragment = target as MailCenterDrawerFragment
                fragment.handler.post(
                    MailListProgressTask(12, fragment, soFar, bean))
            }
            else->{
                val fragment = target as MailCenterFragment
                fragment.handler.post(MailListProgressTask(13, fragment, soFar, bean))
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // A null or wrongly typed argument makes these casts throw.
        dispatch(first as ArrayList<Any?>, second as MessageBean)
        return Unit
    }
}
