/*
 * Adapts an AndroidX OnApplyWindowInsetsListener to the platform listener interface. Each dispatch
 * converts the platform insets to WindowInsetsCompat, runs the wrapped listener and converts its
 * result back. Below API 30 it also does three more things: it forwards the raw insets to a
 * listener stored under a view tag, compares them with the last insets, and caches the platform
 * result.
 */
package app.mail.inset;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.csxa.mailbox.R;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener compatListener;
    /**
     * When this is true and the pre-30 insets equal the last ones, the cached result is returned
     * and the wrapped listener is skipped.
     */
    public final boolean consumeIfUnchanged;
    public WindowInsetsCompat lastCompatInsets;
    public WindowInsets lastInsets;
    public final View view;

    public InsetsListenerWrapper(View view, OnApplyWindowInsetsListener compatListener, boolean consumeIfUnchanged) {
        this.view = view;
        this.consumeIfUnchanged = consumeIfUnchanged;
        this.compatListener = compatListener;
        this.lastCompatInsets = null;
        this.lastInsets = null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, target);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean requestInsets;
        if (sdkInt < 30) {
            View view = this.view;
            // Forward to the listener stored under the animation-callback tag
            View.OnApplyWindowInsetsListener callback = (View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
            if (callback != null) {
                callback.onApplyWindowInsets(view, insets);
            }

            // On the first dispatch lastCompatInsets is null, so the insets count as changed. A
            // new apply pass is then requested after the listener runs.
            if (compatInsets.equals(this.lastCompatInsets)) {
                if (this.consumeIfUnchanged) {
                    return this.lastInsets;
                }

                requestInsets = false;
            } else {
                requestInsets = true;
            }
            this.lastCompatInsets = compatInsets;
        } else {
            requestInsets = false;
        }

        WindowInsetsCompat resultInsets = this.compatListener.onApplyWindowInsets(target, compatInsets);
        if (sdkInt >= 30) {
            return resultInsets.toWindowInsets();
        } else {
            if (requestInsets) {
                ViewCompat.requestApplyInsets(target);
            }

            this.lastInsets = resultInsets.toWindowInsets();
            return this.lastInsets;
        }
    }
}
