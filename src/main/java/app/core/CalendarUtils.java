package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Calendar, colour and list helpers, and the recomposition flags of composable restarts. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Sets the calendar to midnight of its day. */
    public static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void truncateToDay(Calendar calendar) {
        startOfDay(calendar);
    }

    public static int dayOfYear(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static Drawable loadDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Moves the item at from to the index to, shifting the items between. */
    public static void move(int from, int to, List<?> items) {
        if (from < to) {
            Collections.rotate(items.subList(from, to + 1), -1);
        } else if (from > to) {
            Collections.rotate(items.subList(to, from + 1), 1);
        }
    }

    /** "#RRGGBB" (or "#AARRGGBB" with alpha) in upper case; null gives null. */
    public static String formatHex(Integer color, boolean withAlpha) {
        if (color == null) {
            return null;
        }
        return withAlpha ? String.format(Locale.ROOT, "#%08X", color)
                : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /** The colour argb as value, saturation and hue (IconDrawableCreator derives each style's palette from it). */
    public static HsvColor create(int argb) {
        return HsvColor.fromArgb(argb);
    }

    public static HsvColor fromColorInt(int argb) {
        return HsvColor.fromArgb(argb);
    }

    /**
     * The colour that contrasts with the given one: black on a light colour, white on a dark one.
     * The clock views drop their text's shadow when this is light, that is on dark text.
     */
    public static HsvColor contrastOf(int argb) {
        return HsvColor.fromArgb(HsvColor.fromArgb(argb).isLight() ? Color.BLACK : Color.WHITE);
    }

    public static HsvColor getColorInfo(int argb) {
        return contrastOf(argb);
    }

    public static HsvColor colorInfo(int argb) {
        return contrastOf(argb);
    }

    public static void applyShadow(Paint paint, TextShadow shadow) {
        shadow.applyTo(paint);
    }

    public static void applyTextShadow(Paint paint, TextShadow shadow) {
        shadow.applyTo(paint);
    }

    public static HsvColor hueOf(int argb) {
        return HsvColor.fromArgb(argb);
    }

    // The changed flags a composable passes on when it restarts.

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int toMask(int flags) {
        return updateChangedFlags(flags);
    }

    public static int toFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int getFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int withFlag(int flags) {
        return updateChangedFlags(flags);
    }

    public static int of(int flags) {
        return updateChangedFlags(flags);
    }

    public static int ofIndex(int flags) {
        return updateChangedFlags(flags);
    }

    public static int offsetDays(int flags) {
        return updateChangedFlags(flags);
    }
}
