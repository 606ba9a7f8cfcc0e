package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A notification's picture or large icon, given as a bitmap. */
public final class BitmapImageDrawable extends BitmapDrawable {

    public final Bitmap image;

    public BitmapImageDrawable(Bitmap image) {
        super(null, image);
        this.image = image;
    }
}
