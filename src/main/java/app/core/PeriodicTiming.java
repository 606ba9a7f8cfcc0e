package app.core;

/** How often periodic work repeats and the flex window before each run, in milliseconds (WorkManager's PeriodicityInfo). */
public final class PeriodicTiming {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicTiming(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }
}
