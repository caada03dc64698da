package events;

/** The folder the mail centre should show: 0 inbox, 1 sent, 3 trash. */
public final class LastChooseIndexEvent {
    public final int index;

    public LastChooseIndexEvent(int index) {
        this.index = index;
    }
}
