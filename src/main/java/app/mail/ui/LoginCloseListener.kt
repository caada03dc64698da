/*
 * Function-typed click callback for LoginActivity; it never reads the clicked view, so any view it
 * is attached to closes the screen.
 */
package app.mail.ui

import android.view.View
import com.ralterix.mail.databinding.ActivityLoginBinding
import com.ralterix.mail.ui.basic.LoginActivity

// Finishes the login activity.
class LoginCloseListener(private val activity: LoginActivity, binding: ActivityLoginBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
