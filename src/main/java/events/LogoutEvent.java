package events;

/** The user logged out. */
public final class LogoutEvent {
}
