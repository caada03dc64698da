/*
 * Callback that receives a view together with its new insets.
 */
package app.mail.inset;

import android.view.View;

import androidx.core.graphics.Insets;

public interface InsetsCallback {
    void onInsetsChanged(View view, Insets insets);
}
