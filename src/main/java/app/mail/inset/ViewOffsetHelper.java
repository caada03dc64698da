/*
 * Keeps a view shifted by target offsets from the position its last layout gave it. onViewLayout
 * must run after each layout to record that base position. Each setter stores a new target and
 * moves the view at once.
 */
package app.mail.inset;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int targetLeftOffset;
    public int targetTopOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // The view moves by the gap between the target and its current offset. For example, with a
        // target of 10, top 105 and layout top 100, it shifts by 5.
        ViewCompat.offsetTopAndBottom(this.view, this.targetTopOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.targetLeftOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public final void onViewLayout() {
        View view = this.view;
        this.layoutTop = view.getTop();
        this.layoutLeft = view.getLeft();
        this.applyOffsets();
    }

    public final void setLeftAndRightOffset(int offset) {
        if (this.targetLeftOffset != offset) {
            this.targetLeftOffset = offset;
            this.applyOffsets();
        }
    }

    public final boolean setTopAndBottomOffset(int offset) {
        if (this.targetTopOffset != offset) {
            this.targetTopOffset = offset;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
