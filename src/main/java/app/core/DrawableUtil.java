package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Drawable helpers under the name that the dialog and spinner code call (CalendarUtils, BitmapUtils2). */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return CalendarUtils.getDrawable(context, id);
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static Bitmap toBitmap(Drawable drawable, int size, int defaults) {
        return BitmapUtils2.toBitmap(drawable, size, defaults);
    }
}
