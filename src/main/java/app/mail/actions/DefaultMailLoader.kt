/*
 * Fetches the account list through the fragment's view model and announces which mail account is
 * selected. On success it posts an AccountSelectedEvent carrying the converted account, preferring
 * the saved id. An empty list or an error posts the event with null and calls initData on the
 * fragment. An error also runs the network-timeout coroutine on the main dispatcher.
 */
package app.mail.actions

import com.ralterix.android.repository.network.api.model.EmailListResponse
import events.AccountSelectedEvent
import jalvelin.MailAccountConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ErrorResult
import network.SuccessResult
import org.greenrobot.eventbus.EventBus

class DefaultMailLoader(private val fragment: com.ralterix.mail.ui.main.WhctjyMainFragment) {

    suspend fun load() {
        val value = fragment.viewModel.fetchData()
        when (value) {
            is SuccessResult -> {
                val emailListResponse = value.data as EmailListResponse
                val accountList = emailListResponse.list
                if(accountList.isNotEmpty()){
                    // 优先选中已保存的账户 id，找不到则取第一个
                    val defaultAccount = if(jalvelin.AppSettings.getSelectedAccountId() != 0){
                        // A saved id of 0 means none is saved. Otherwise a missing id falls back
                        // to the first entry: saved 9 with ids [3, 7] selects 3.
                        accountList.firstOrNull { it.id == jalvelin.AppSettings.getSelectedAccountId() } ?: accountList[0]
                    } else {
                        accountList[0]
                    }
                    val defaultMailAccountBean = MailAccountConverter.convert(defaultAccount)
                    EventBus.getDefault().post(AccountSelectedEvent(defaultMailAccountBean))
                }else{
                    EventBus.getDefault().post(AccountSelectedEvent(null))
                    fragment.initData()
                }
            }
            is ErrorResult -> {
                EventBus.getDefault().post(AccountSelectedEvent(null))
                fragment.initData()
                withContext(Dispatchers.Main) {
                    (WhctjyNetworkTimeoutCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

}
