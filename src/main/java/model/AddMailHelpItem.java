package model;

import com.ralterix.mail.core.MailServiceType;

/** One row of the authorisation-code help list: its title and the provider it is about. */
public final class AddMailHelpItem {
    public final String title;
    public final MailServiceType type;

    public AddMailHelpItem(String title, MailServiceType type) {
        this.title = title;
        this.type = type;
    }
}
