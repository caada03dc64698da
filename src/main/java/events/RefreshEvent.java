package events;

/** Connecting to the chosen mailbox failed; listeners restore their previous choice. */
public final class RefreshEvent {
}
