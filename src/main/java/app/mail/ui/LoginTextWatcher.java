/*
 * Has a login screen re-check its login button whenever a watched field changes, by calling
 * LoginActivity.updateLoginButton after every non-null edit.
 */
package app.mail.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralterix.mail.ui.basic.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Mode 0 and every other mode run the same call, so the stored mode does not change what
        // happens.
        switch (mode) {
            case 0:
                if (s != null) {
                    LoginActivity.updateLoginButton(activity);
                }
                break;
            default:
                if (s != null) {
                    LoginActivity.updateLoginButton(activity);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
