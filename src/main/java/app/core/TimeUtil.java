package app.core;

/**
 * Time checks on stored wall-clock times (milliseconds since the epoch).
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Whether at least duration milliseconds have passed since time. */
    public static boolean isExpired(long time, long duration) {
        return System.currentTimeMillis() - time >= duration;
    }
}
