package app.core;

/** A point in time in epoch milliseconds, as the calendar tiles are placed by it. */
public final class MillisTime {
    public final long millis;

    public MillisTime(long millis) {
        this.millis = millis;
    }
}
