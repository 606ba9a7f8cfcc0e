package app.core;

/** A sample to write: its time in microseconds and its encoded bytes. */
public class ScheduledTask {
    public final long time;
    public final byte[] data;

    public ScheduledTask(long time, byte[] data) {
        this.time = time;
        this.data = data;
    }

    /** As the promote action that a ViewModelHolder schedules for itself: its kind and its owner (no sample). */
    public int kind;
    public Object owner;

    public ScheduledTask(int kind, Object owner) {
        this(0L, null);
        this.kind = kind;
        this.owner = owner;
    }
}
