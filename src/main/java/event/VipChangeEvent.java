package event;

/** The user's VIP state changed. */
public final class VipChangeEvent {
}
