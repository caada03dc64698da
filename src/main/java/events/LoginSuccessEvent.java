package events;

/** The user logged in. */
public final class LoginSuccessEvent {
}
