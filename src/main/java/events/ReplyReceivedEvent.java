package events;

/** Fills the compose form to answer a message: its sender, subject and text. */
public final class ReplyReceivedEvent {
    public final String recipient;
    public final String subject;
    public final String text;

    public ReplyReceivedEvent(String recipient, String subject, String text) {
        this.recipient = recipient;
        this.subject = subject;
        this.text = text;
    }
}
