package app.core;

/** A time value with its sign kept apart: the magnitude (timestamp) and whether it is negative. */
public final class TimeSample {
    public final long timestamp;
    public final boolean negative;

    public TimeSample(long timestamp, boolean negative) {
        this.timestamp = timestamp;
        this.negative = negative;
    }
}
