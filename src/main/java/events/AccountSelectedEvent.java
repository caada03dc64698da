package events;

import com.ralterix.mail.core.MailAccountBean;

/** A mailbox was chosen (or connected); account is null when there is none. */
public final class AccountSelectedEvent {
    public final MailAccountBean account;

    public AccountSelectedEvent(MailAccountBean account) {
        this.account = account;
    }
}
