package app.core;

import android.widget.ImageView;

/** The image view that an icon load draws into (ActionDispatcher 7). */
public final class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
