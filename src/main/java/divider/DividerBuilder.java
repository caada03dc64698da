/*
 * Turns the two ValueProvider settings into a RecyclerView decoration. Set color and size before
 * calling build, which reads both values once, so later changes do not reach a decoration already
 * built. getItemOffsets reserves the gap and onDraw paints it, and both use isLast to skip the
 * final row.
 */
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import provider.ValueProvider;

/**
 * Builds the divider of a vertical list: a line of color, size px high, under every row but the
 * last.
 */
public final class DividerBuilder {
    public final Context context;
    public ValueProvider color;
    public ValueProvider size;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public RecyclerView.ItemDecoration build() {
        Paint paint = new Paint();
        paint.setColor(color.value);
        int height = size.value;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (!isLast(view, parent, state)) {
                    // Room only below the row: with size 2, each row but the last gets a 2 px gap
                    // under it.
                    outRect.set(0, 0, 0, height);
                }
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (isLast(child, parent, state)) {
                        continue;
                    }
                    // Adding translationY keeps the line under rows that are moving in an
                    // animation.
                    int top = child.getBottom() + (int) child.getTranslationY();
                    canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                            top + height, paint);
                }
            }
        };
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the item count of the current layout: with 5 items, only position 4
        // counts as last.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
