package jalvelin

import a8.s_2
import androidx.constraintlayout.motion.widget.a_2
import com.ralterix.mail.core.MessageBean
import com.ralterix.mail.ui.main.DraftBoxFragment
import com.ralterix.mail.ui.main.MailCenterDrawerFragment
import com.ralterix.mail.ui.main.MailCenterFragment
import v7.a0_2
import v7.a1_2
import v7.j1_2
import app.coroutines.c0_2

/**
 * type 0 forwards to target as a two-argument function. Types 1 to 3 post UI work to the
 * fragment's handler. Other types fold the elements of an emitting context against the collecting
 * one.
 */
class MailListAction(val target:Any, val type:Int) : (Any?, Any?) -> Any? {
    fun dispatch(arr:ArrayList<Any?>,bean:MessageBean){
        when(type){
            0->{
                (target as (Any?, Any?) -> Any?).invoke(arr,bean)
            }
            1->{
                val fragment = target as DraftBoxFragment
                // The drafts fragment receives only the bean, not the list.
                fragment.handler.post(a_2(24, fragment, bean))
            }
            2->{
                val fragment = target as MailCenterDrawerFragment
                fragment.handler.post(
                    androidx.room.e(12, fragment, arr, bean))
            }
            else->{
                val fragment = target as MailCenterFragment
                fragment.handler.post(androidx.room.e(13, fragment, arr, bean))
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when(type){
            0,1,2,3->{
                dispatch(first as ArrayList<Any?>, second as MessageBean)
                Unit
            }
            else->{
                // count is the running fold result. Each element is looked up by its key in the
                // collecting context.
                val count = (first as Number).toInt()
                val element = second as c7.h
                val key = element.key
                val collectElement = (target as c0_2).b_3.get(key)
                // For this key, a match means walking up the emitting element's parents reaches
                // the collecting element, not that the two are identical.
                if (key === a0_2.b) {
                    val collectJob = collectElement as a1_2?
                    var emissionJob = element as a1_2?
                    // walk up the parents of the emitting job until the collecting job or a non-scope job is reached
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is s_2) {
                            break
                        }
                        val parentHandle = j1_2.b_3.get(emissionJob as j1_2) as v7.n?
                        emissionJob = parentHandle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The count grows only when the collecting context holds an element for this
                    // key.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Int.MIN_VALUE marks the first element that differs from the collecting
                    // context's.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
        }
    }
}
