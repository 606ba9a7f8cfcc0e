package app.core;

/**
 * One row of the Activity table: what kind of activity (1 screen session, 8 usage-breaker window),
 * the time-zone offset when it happened, a detail code, its start time and its duration (ms).
 */
public final class ListenerArgs {
    public final int type;
    public final int timeZoneOffset;
    public final int detail;
    public final long start;
    public final long duration;

    public ListenerArgs(int type, int timeZoneOffset, int detail, long start, long duration) {
        this.type = type;
        this.timeZoneOffset = timeZoneOffset;
        this.detail = detail;
        this.start = start;
        this.duration = duration;
    }
}
