package app.core;

/** A point in time, in milliseconds, as a value. */
public final class TimeValue {
    public final long time;

    public TimeValue(long time) {
        this.time = time;
    }
}
