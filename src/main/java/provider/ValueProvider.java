package provider;

/**
 * A fixed int handed to a divider builder, such as its color or its size in pixels.
 */
public final class ValueProvider {
    public final int value;

    public ValueProvider(int value) {
        this.value = value;
    }
}
