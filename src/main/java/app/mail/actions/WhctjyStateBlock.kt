package app.mail.actions

import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.mail.ui.main.WhctjyMainFragment

/**
 * Keeps the Whctjy home's login state for its buttons: only a phone or WeChat sign-in counts as
 * logged in (a tourist does not), and the buttons that need it send the user to login otherwise.
 */
class WhctjyStateBlock(private val fragment: WhctjyMainFragment) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(user: UserInfo?) {
        fragment.loggedIn = user != null && user.isLogin()
    }
}
