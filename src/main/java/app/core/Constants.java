package app.core;

import androidx.media3.common.util.Util;

/**
 * Durations and time conversions. A duration is held as Kotlin's Duration holds it (its raw long):
 * the value shifted left by one, the low bit 1 for milliseconds and 0 for nanoseconds; an instance
 * boxes one, ordered as durations are. Not here yet: the other named constants (CLASS_INIT,
 * the colour tokens, ...), packKey and pack, whose values no caller shows.
 */
public final class Constants implements Comparable<Constants> {
    private static final long NANOS_IN_MILLIS = 1_000_000L;
    /** The largest millisecond count; a duration of it is infinite. */
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    private static final long INFINITE = (MAX_MILLIS << 1) + 1;

    /** Read before a duration is made so that this class is set up first (ActivityBase); no caller uses its value. */
    public static final int DEFAULT_ID = 0;

    /** Read before a transfer's data spec is used, so that this class is set up first (SpeedTracker); no caller uses its value. */
    public static final String TAG = "Constants";

    /** Read before the terms migration's delay is made, so that this class is set up first; no caller uses its value. */
    public static final int value = 0;

    public final long rawValue;

    public Constants(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public int compareTo(Constants other) {
        return compare(rawValue, other.rawValue);
    }

    /** Compares two durations: negative, 0 or positive as first is shorter, equal or longer. */
    public static int compare(long first, long second) {
        long bits = first ^ second;
        if (bits < 0 || (((int) bits) & 1) == 0) {
            return Long.compare(first, second);
        }
        // Same sign, different units: the one in milliseconds lies further from zero.
        int byUnit = (((int) first) & 1) - (((int) second) & 1);
        return first < 0 ? -byUnit : byUnit;
    }

    /** The duration in whole units of unit, rounded toward zero; infinite ones give the long limits. */
    public static long inWholeUnits(long duration, TimeUnitKind unit) {
        if (duration == INFINITE) return Long.MAX_VALUE;
        if (duration == -INFINITE) return Long.MIN_VALUE;
        long value = duration >> 1;
        boolean inMillis = (duration & 1) == 1;
        long perUnitMillis;
        switch (unit) {
            case SECONDS: perUnitMillis = 1000L; break;
            case MINUTES: perUnitMillis = 60_000L; break;
            case HOURS: perUnitMillis = 3_600_000L; break;
            default: perUnitMillis = 1L; break;
        }
        return inMillis ? value / perUnitMillis : value / (perUnitMillis * NANOS_IN_MILLIS);
    }

    public static long convert(long duration, TimeUnitKind unit) {
        return inWholeUnits(duration, unit);
    }

    /** The duration in whole milliseconds. */
    public static long durationToMillis(long duration) {
        return inWholeUnits(duration, TimeUnitKind.MILLISECONDS);
    }

    public static Long box(long value) {
        return Long.valueOf(value);
    }

    /** Microseconds to milliseconds; an unset time stays unset. */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** The language tag in its normalized (ISO 639-1 where there is one) form. */
    public static String normalizeLanguageTag(String tag) {
        return Util.normalizeLanguageCode(tag);
    }

    /** Read before a duration is made so that this class is set up first (CutoutOverlayView, HighlightFavoritesDialog); no caller uses its value. */
    public static final int DEFAULT_VALUE = 0;

    /** Read before a list is made so that this class is set up first (ActionDispatcher8); no caller uses its value. */
    public static final int DEFAULT_CAPACITY = 0;

    /** Read before a duration is made so that this class is set up first (NotificationDotsManager); no caller uses its value. */
    public static final int VALUE = 0;

    /** A handler of the calling thread's looper, or the main one's (a ScreenshotListener's stream events run on it). */
    public static android.os.Handler readPaywallVariant(android.os.Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /**
     * Material 3's baseline light colour scheme (ProviderSwitch 18), each an opaque sRGB colour packed as a
     * Compose Color value: the ARGB bits in the upper half.
     */
    public static final long primary = 0xFF6750A4_00000000L;
    public static final long onPrimary = 0xFFFFFFFF_00000000L;
    public static final long primaryContainer = 0xFFEADDFF_00000000L;
    public static final long onPrimaryContainer = 0xFF21005D_00000000L;
    public static final long inversePrimary = 0xFFD0BCFF_00000000L;
    public static final long secondary = 0xFF625B71_00000000L;
    public static final long onSecondary = 0xFFFFFFFF_00000000L;
    public static final long secondaryContainer = 0xFFE8DEF8_00000000L;
    public static final long onSecondaryContainer = 0xFF1D192B_00000000L;
    public static final long tertiary = 0xFF7D5260_00000000L;
    public static final long onTertiary = 0xFFFFFFFF_00000000L;
    public static final long tertiaryContainer = 0xFFFFD8E4_00000000L;
    public static final long onTertiaryContainer = 0xFF31111D_00000000L;
    public static final long background = 0xFFFEF7FF_00000000L;
    public static final long onBackground = 0xFF1D1B20_00000000L;
    public static final long surface = 0xFFFEF7FF_00000000L;
    public static final long onSurface = 0xFF1D1B20_00000000L;
    public static final long surfaceVariant = 0xFFE7E0EC_00000000L;
    public static final long onSurfaceVariant = 0xFF49454F_00000000L;
    public static final long inverseSurface = 0xFF322F35_00000000L;
    public static final long inverseOnSurface = 0xFFF5EFF7_00000000L;
    public static final long error = 0xFFB3261E_00000000L;
    public static final long onError = 0xFFFFFFFF_00000000L;
    public static final long errorContainer = 0xFFF9DEDC_00000000L;
    public static final long onErrorContainer = 0xFF410E0B_00000000L;
    public static final long outline = 0xFF79747E_00000000L;
    public static final long outlineVariant = 0xFFCAC4D0_00000000L;
    public static final long scrim = 0xFF000000_00000000L;
    public static final long surfaceBright = 0xFFFEF7FF_00000000L;
    public static final long surfaceContainer = 0xFFF3EDF7_00000000L;
    public static final long surfaceContainerHigh = 0xFFECE6F0_00000000L;
    public static final long surfaceContainerHighest = 0xFFE6E0E9_00000000L;
    public static final long surfaceContainerLow = 0xFFF7F2FA_00000000L;
    public static final long surfaceContainerLowest = 0xFFFFFFFF_00000000L;
    public static final long surfaceDim = 0xFFDED8E1_00000000L;
    public static final long primaryFixed = 0xFFEADDFF_00000000L;
    public static final long primaryFixedDim = 0xFFD0BCFF_00000000L;
    public static final long onPrimaryFixed = 0xFF21005D_00000000L;
    public static final long onPrimaryFixedVariant = 0xFF4F378B_00000000L;
    public static final long secondaryFixed = 0xFFE8DEF8_00000000L;
    public static final long secondaryFixedDim = 0xFFCCC2DC_00000000L;
    public static final long onSecondaryFixed = 0xFF1D192B_00000000L;
    public static final long onSecondaryFixedVariant = 0xFF4A4458_00000000L;
    public static final long tertiaryFixed = 0xFFFFD8E4_00000000L;
    public static final long tertiaryFixedDim = 0xFFEFB8C8_00000000L;
    public static final long onTertiaryFixed = 0xFF31111D_00000000L;
    public static final long onTertiaryFixedVariant = 0xFF633B48_00000000L;
}
