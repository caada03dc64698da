package events;

/** The number of unread messages, for the tab badge. */
public final class TabTipSizeChangeEvent {
    public final int size;

    public TabTipSizeChangeEvent(int size) {
        this.size = size;
    }
}
