package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlinx.serialization.KSerializer;

/**
 * Colour helpers (theme attributes, the wallpaper's brightness, themed contexts), and the writers of
 * the safe-parcel format: each field is an int header (id in the low half, size in the high half,
 * or 0xFFFF and a separate size int), and an object is a header whose size is filled in at the end.
 */
public class ThemeColors {
    /** A theme's two colours, as the themes list blends its buttons between pages (ThemeItem.colorScheme). */
    public int backgroundColor;
    public int foregroundColor;

    public static final KSerializer[] emptySerializers = new KSerializer[0];

    /** The colour that the theme attribute attr names; typedValue is reused when given. */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int defaults) {
        TypedValue value = typedValue != null ? typedValue : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + attr);
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int resolveColor$default(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    public static int resolveThemeColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    public static int resolve(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    public static int resolveAttrColor(Context context, int attr) {
        return resolveColor(context, attr, null, 0);
    }

    /** resolveAttrColor in its compiled form with defaults (typedValue and mask as resolve takes them). */
    public static int resolveAttrColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** True when the system wallpaper is light enough for dark text on it. */
    public static boolean isLightWallpaper(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperColors colors = manager != null ? manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) : null;
        return colors != null && (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
    }

    /** The context with the theme themeRes in the light or dark mode given. */
    public static ContextThemeWrapper wrap(Context context, int themeRes, ThemeMode mode) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeRes);
        Configuration configuration = new Configuration();
        configuration.uiMode = (context.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (mode == ThemeMode.DARK ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        wrapper.applyOverrideConfiguration(configuration);
        return wrapper;
    }

    /** An ARGB colour packed the way a Compose colour value holds it (sRGB, in the high 32 bits). */
    public static long encodeColor(Integer argb) {
        return ((long) argb.intValue()) << 32;
    }

    // Safe-parcel writers.

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** Starts an object with the header id; returns the position its size is counted from. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Writes the size of the object begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        SafeParcelWriter.writeIBinder(parcel, id, binder, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    /**
     * Two contents one under the other, centred, in a column laid out by modifier (PaywallPriceSummary: the plan's
     * own button, then skip); each content is a composable lambda (DurationMath.cached).
     */
    public static void apply(Object first, Object second, androidx.compose.ui.Modifier modifier, ComposerAdapter scope, int changed) {
        AquaGradientBorderButtonKt.emitLayout(scope, androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), scope.composer, 0), modifier);
        ((kotlin.jvm.functions.Function2) first).invoke(scope.composer, 0);
        ((kotlin.jvm.functions.Function2) second).invoke(scope.composer, 0);
        scope.endGroup(true);
    }
}
