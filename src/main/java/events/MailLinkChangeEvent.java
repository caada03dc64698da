package events;

/** Whether the current mailbox is connected (its folders loaded). */
public final class MailLinkChangeEvent {
    public final boolean linked;

    public MailLinkChangeEvent(boolean linked) {
        this.linked = linked;
    }
}
