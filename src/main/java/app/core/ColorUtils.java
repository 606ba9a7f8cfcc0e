package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.util.TypedValue;

/**
 * Colour and parcel helpers: packed colour longs (an sRGB colour keeps its ARGB int in the high 32
 * bits, colour space 0 in the low bits), night mode, theme colour attributes, and the field headers
 * of a safe-parcelable's parcel (an int id with the size in its high half, or 0xFFFF there and the
 * size in the next int). Not here yet: applyToPaint, image and the theme-card colour helpers.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The packed colour long of an ARGB int. */
    public static long colorOf(int argb) {
        return ((long) argb) << 32;
    }

    /** The ARGB int of a packed sRGB colour long. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Whether the context's configuration is in night mode. */
    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDark(Context context) {
        return isNightMode(context);
    }

    /**
     * The colour that the theme attribute attr names; value receives the resolved attribute (a new
     * one when null). mask is the Kotlin default-argument mask and changes nothing here.
     */
    public static int resolveColor(Context context, int attr, TypedValue value, int mask) {
        TypedValue typedValue = value != null ? value : new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? context.getColor(typedValue.resourceId) : typedValue.data;
    }

    /** Writes the header of the object with id, its size left open; returns where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the header of field id with size bytes of data to follow. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Fills in the size of the object begun at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** color with its alpha replaced by alpha (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Compose's Image of a painter with no content description; changed and defaults are the bits that Image
     * itself takes (its content description, index 1, static).
     */
    public static void image(ImagePainter painter, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, ComposerAdapter composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image((androidx.compose.ui.graphics.painter.Painter) painter, null,
                modifier, alignment, contentScale, alpha, colorFilter, composer.composer, changed, defaults);
    }
}
