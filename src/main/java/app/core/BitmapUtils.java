/*
 * Reports a drawable's size in pixels, using the backing bitmap's dimensions when the drawable is
 * a BitmapDrawable that holds a bitmap and the drawable's intrinsic size otherwise. It also
 * exposes the bitmap configs the code treats as supported, plus the hardware config.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BitmapUtils {
    public static final Bitmap.Config[] supportedConfigs = new Bitmap.Config[]{
            Bitmap.Config.ARGB_8888,  //  default, with alpha channel
            Bitmap.Config.RGBA_F16,
    };

    public static final Bitmap.Config hardwareConfig = Bitmap.Config.HARDWARE;


    /**
     * A BitmapDrawable whose bitmap is null falls through to getIntrinsicHeight. For drawables
     * without an intrinsic size, Android returns -1 there.
     */
    public static final int getDrawableHeight(Drawable drawable) {
        if (drawable instanceof BitmapDrawable bitmapDrawable) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                return bitmap.getHeight();
            }
        }
        return drawable.getIntrinsicHeight();
    }

    public static final int getDrawableWidth(Drawable drawable) {
        if (drawable instanceof BitmapDrawable bitmapDrawable) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                return bitmap.getWidth();
            }
        }
        return drawable.getIntrinsicWidth();
    }
}
