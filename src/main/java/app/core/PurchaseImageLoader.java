package app.core;

import android.content.Context;

import coil3.ImageLoader;

/** The image loader (Coil's) of the purchase page's tiles, made for the page's activity. */
public final class PurchaseImageLoader {
    public final ImageLoader loader;

    public PurchaseImageLoader(Context activity) {
        this.loader = new ImageLoader.Builder(activity).build();
    }
}
