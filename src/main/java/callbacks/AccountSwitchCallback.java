package callbacks;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.ui.main.CscmMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-ad path of CscmMainFragment's account switch (id 4): logs in to the account and then
 * runs the follow-up action, as the ad path (MailLambda 1) does on result 200.
 */
public final class AccountSwitchCallback implements Function0<Unit> {
    public final int id;
    public final CscmMainFragment fragment;
    public final MailAccountBean account;
    public final Function0<Unit> action;

    public AccountSwitchCallback(int id, CscmMainFragment fragment, MailAccountBean account, Function0<Unit> action) {
        this.id = id;
        this.fragment = fragment;
        this.account = account;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        CscmMainFragment.openMailCenter(fragment, account, action);
        return Unit.INSTANCE;
    }
}
