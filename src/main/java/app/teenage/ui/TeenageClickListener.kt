/*
 * Click handler for the teenage screen: mode 0 closes the activity, and any other mode opens the
 * password activity with a type extra taken from the lock and password state.
 */
package app.teenage.ui

import android.content.Intent
import android.view.View
import com.ralterix.mail.teenage.TeenageActivity
import com.ralterix.mail.teenage.TeenagePasswordActivity
import store.PasswordStore

/**
 * TeenageActivity 的点击监听，按 mode 分支 invoke(view)：
 * - mode 0: 关闭页面
 * - 其他: 进入青少年密码输入页（type=0/1/2）
 */
class TeenageClickListener(
    val activity: TeenageActivity,
    val mode: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // A lock outranks a stored password. Locked gives 2 even when a password is set, a
                // non-empty password gives 1, and otherwise 0.
                val type = when {
                    activity.isLocked -> 2
                    PasswordStore.password.isNotEmpty() -> 1
                    else -> 0
                }
                val intent = Intent(activity, TeenagePasswordActivity::class.java)
                intent.putExtra("type", type)
                activity.startActivity(intent)
            }
        }
    }
}
