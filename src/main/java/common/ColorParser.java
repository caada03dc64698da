package common;

import android.graphics.Color;

public final class ColorParser {
    private ColorParser() {
    }

    /** Color.parseColor, with opaque black for a string it cannot parse. */
    public static int parse(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
