package app.core;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.Locale;

/** Number helpers: clamping, interpolation, rounding, hash steps and toString endings. */
public class MathUtils {

    protected MathUtils() {
    }

    /**
     * Whether a region code (CountryRegionResolver.regionCode) lets analytics be on, as the consent store counts it:
     * 1 (GDPR) and 3 (unknown) do, 2 does not (PreferenceMigrationStep 2; a guess at the call's meaning).
     */
    public static boolean isValid(int regionCode) {
        return regionCode == 1 || regionCode == 3;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, int min, float max) {
        return clamp(value, (float) min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        return clamp(value, min, max);
    }

    /** (end - start) * fraction + base: with base = start, the value that fraction of the way from start to end. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static float lerpCurve(float end, float start, float fraction, float base) {
        return lerp(end, start, fraction, base);
    }

    /** The value at fraction of the way from start to end. */
    public static float interpolate(float fraction, float start, int end) {
        return start + (end - start) * fraction;
    }

    /** Rounds half up, as Kotlin's roundToInt; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    /** (accumulated + hash of value) * multiplier. */
    public static int hashCombine(int accumulated, long value, int multiplier) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    public static int accumulateLongHash(int accumulated, long value, int multiplier) {
        return hashCombine(accumulated, value, multiplier);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the value and the closing char, and returns the text: the end of a generated toString. */
    public static String appendToString(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char end) {
        return appendToString(builder, value, end);
    }

    public static String finish(StringBuilder builder, float value, char end) {
        return appendToString(builder, value, end);
    }

    public static String wrap(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A number of days as words in the context's language, e.g. "50 days". */
    public static String formatDays(Context context, int days) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE).format(new Measure(days, MeasureUnit.DAY));
    }

    /** The exception that a caller throws for a value it cannot handle. */
    public static RuntimeException createException(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    public static RuntimeException fail(Object value) {
        return createException(value);
    }

    /** The ints from start up to, not including, end (Kotlin's "start until end"). */
    public static IndexRange range(int start, int end) {
        return new IndexRange(start, end - 1);
    }

    /**
     * The icon group of a weather category (WeatherIconMapper.classifyCondition: 1 dry, 2 rain,
     * 3 snow, 4 sleet, 5 thunderstorm): 0 to 4 in that order, -1 for any other value.
     */
    public static int toIconCategory(int category) {
        return category >= 1 && category <= 5 ? category - 1 : -1;
    }

    /** A map of one entry: a field property's type to the property (a FieldDescriptor's properties). */
    public static <K, V> java.util.HashMap<K, V> mapOf(K key, V value) {
        java.util.HashMap<K, V> map = new java.util.HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A field's properties as the descriptor keeps them: an unmodifiable copy. */
    public static <K, V> java.util.Map<K, V> fieldValue(java.util.HashMap<K, V> properties) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<>(properties));
    }

    /** The ordinal of an enum value that is held as an int: its ordinal plus one (0 stands for none). */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /** The same enum ordinal (ordinalOf) under the names other callers use: a variant, an action code, a tile kind, a size or mode kind. */
    public static int selectVariant(int value) {
        return ordinalOf(value);
    }

    public static int resolveCode(int value) {
        return ordinalOf(value);
    }

    public static int tileIndex(int value) {
        return ordinalOf(value);
    }

    public static int kind(int value) {
        return ordinalOf(value);
    }

    /**
     * An error dialog's text (the forced sign-out dialog, AccountDialogAction, which sets no title of its
     * own): the title titleRes, a blank line, then the message messageRes. The dialog is handed along; no
     * file shows what is read from it.
     */
    public static CharSequence buildErrorMessage(Context context, int titleRes, Object dialog, int messageRes) {
        return new android.text.SpannableStringBuilder(context.getText(titleRes)).append("\n\n").append(context.getText(messageRes));
    }
}
