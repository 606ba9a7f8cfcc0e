package app.core;

import android.graphics.drawable.Drawable;

/** Drawable helpers. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable tinted with the colour (see {@link BitmapUtils2#tint}). */
    public static Drawable tint(Drawable drawable, int color) {
        return BitmapUtils2.tint(drawable, color);
    }
}
