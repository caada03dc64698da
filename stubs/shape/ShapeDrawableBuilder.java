// Working replacement for the shape builder of the com.allen.library.shape views (not served):
// holds the solid color and paints it as the view's background.
package shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {
    public int solidColor;

    /** Draws the view's background as a shape filled with solidColor. */
    public void applyTo(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
