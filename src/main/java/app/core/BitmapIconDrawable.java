package app.core;

import android.graphics.Bitmap;

/** A bitmap icon drawn to its bounds; the same drawable as {@link IconBitmap}, under the name its other callers use. */
public class BitmapIconDrawable extends IconBitmap {
    public BitmapIconDrawable(Bitmap bitmap) {
        super(bitmap);
    }
}
