// Plain stand-in for com.allen.library.shape.ShapeLinearLayout (not served): a LinearLayout that
// layouts inflate.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
