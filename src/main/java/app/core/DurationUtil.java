package app.core;

/** Weather refresh intervals: a configured interval is never shorter than the 15 minutes that periodic work allows. */
public final class DurationUtil {
    /** The shortest interval of periodic work (WorkManager's PeriodicWorkRequest minimum), in milliseconds. */
    public static final long MIN_INTERVAL_MS = androidx.work.PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;

    private DurationUtil() {
    }

    public static long clampInterval(long intervalMs) {
        return Math.max(intervalMs, MIN_INTERVAL_MS);
    }
}
