package events;

/** Asks MainActivity to switch to the mail-centre tab. */
public final class TabChangeEvent {
}
