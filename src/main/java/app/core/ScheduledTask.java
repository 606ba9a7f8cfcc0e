package app.core;

/** A sample to write: its time in microseconds and its encoded bytes. */
public class ScheduledTask {
    public final long time;
    public final byte[] data;

    public ScheduledTask(long time, byte[] data) {
        this.time = time;
        this.data = data;
    }
}
