package app.core;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Durations as Kotlin Duration values (their packed long). */
public final class Durations {
    private Durations() {
    }

    /** hours, minutes and seconds as one duration. */
    public static long of(int hours, int minutes, int seconds) {
        return DurationKt.toDuration(hours * 3600L + minutes * 60L + seconds, DurationUnit.SECONDS);
    }

    /** A duration of count units in milliseconds (ListFactory.toDuration). */
    public static long toDuration(long count, TimeUnitKind unit) {
        return ListFactory.toDuration(count, unit);
    }

    /** A duration as ListFactory.toDuration makes it (milliseconds), in whole milliseconds. */
    public static long inWholeMilliseconds(long duration) {
        return duration;
    }
}
