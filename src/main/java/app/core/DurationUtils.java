package app.core;

/** Time measured on the monotonic clock (NanoClock). */
public final class DurationUtils {
    private DurationUtils() {
    }

    /** Nanoseconds since start, a value of NanoClock.now(). */
    public static long elapsedNanos(long start) {
        return NanoClock.now() - start;
    }

    /** Nanoseconds in whole milliseconds. */
    public static long toMillis(long nanos) {
        return nanos / 1_000_000L;
    }
}
