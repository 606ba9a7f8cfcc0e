package app.core;

/** A range of durations (Kotlin Duration raw values), as DurationFormatter.formatRange writes it. */
public final class DurationRange {
    public final long min;
    public final long max;

    public DurationRange(long min, long max) {
        this.min = min;
        this.max = max;
    }
}
