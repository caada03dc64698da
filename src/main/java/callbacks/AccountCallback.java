package callbacks;

import com.ralterix.mail.core.MailAccountBean;

import events.AccountSelectedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Success callback of AppSettings.connect (id 9): the account is connected, so
 * it is announced as the selected account.
 */
public final class AccountCallback implements Function0<Unit> {
    public final MailAccountBean account;
    public final int id;

    public AccountCallback(MailAccountBean account, int id) {
        this.account = account;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        EventBus.getDefault().post(new AccountSelectedEvent(account));
        return Unit.INSTANCE;
    }
}
