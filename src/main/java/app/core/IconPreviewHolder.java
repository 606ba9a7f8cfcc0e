package app.core;

import android.widget.ImageView;

/** Holds the view that an icon preview is loaded into. */
public class IconPreviewHolder {
    public final ImageView imageView;

    public IconPreviewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
