package com.ralterix.mail.ui.adapter;

import android.content.Context;

/**
 * The image loader a mail list adapter keeps for the pictures of its ad rows; it loads with the
 * given context. With the ad stand-in no ad row is shown.
 */
public final class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
