package app.core;

import java.util.List;

/**
 * Cues with their timing: the cues (content), when they start, how long they last, and when they
 * end (timestamp), all in microseconds; an unknown duration leaves the end unknown too.
 */
public final class TimedEvent {
    /** The time value that stands for "unknown". */
    public static final long UNSET = -9223372036854775807L;

    public final List content;
    public final long startTime;
    public final long duration;
    public final long timestamp;

    public TimedEvent(List content, long startTime, long duration) {
        this.content = content;
        this.startTime = startTime;
        this.duration = duration;
        this.timestamp = duration == UNSET ? UNSET : startTime + duration;
    }
}
