package app.core;

import android.graphics.Bitmap;

/** The bitmap that the wallpaper crop view shows. */
public final class CropBitmap {
    public final Bitmap bitmap;

    public CropBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
