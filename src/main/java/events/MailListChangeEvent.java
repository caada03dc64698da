package events;

import com.ralterix.mail.core.MailAccountBean;

/**
 * The user's list of mailboxes changed: account was added (added true) or removed (added false).
 * A silent change asks listeners not to reload.
 */
public final class MailListChangeEvent {
    public final MailAccountBean account;
    public final boolean added;
    public boolean silent;

    public MailListChangeEvent(MailAccountBean account, boolean added) {
        this.account = account;
        this.added = added;
    }
}
