/*
 * Exposes the browser screen's back ImageView, title TextView and WebView as non-null final
 * fields, assigned once by the constructor from views a subclass supplies; the 0 given to the base
 * class means no observable fields are tracked, so no field change can trigger a rebind.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 网页
 */
public abstract class ActivitySimpleBrowserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackAny;
    @NonNull
    public final TextView mustTitleTv;
    @NonNull
    public final WebView mustWebView;

    public ActivitySimpleBrowserBinding(Object _bindingComponent, View _root
            , ImageView mustBackAny
            , TextView mustTitleTv
            , WebView mustWebView) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustTitleTv = mustTitleTv;
        this.mustWebView = mustWebView;
    }
}
