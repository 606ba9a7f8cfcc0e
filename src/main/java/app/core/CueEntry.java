package app.core;

/** One cue of a subtitle track: how it is laid out, and the time it shows from (inclusive) to (exclusive), in microseconds. */
public final class CueEntry {

    public final LayoutParams params;
    public final long startTime;
    public final long endTime;

    public CueEntry(LayoutParams params, long startTime, long endTime) {
        this.params = params;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
