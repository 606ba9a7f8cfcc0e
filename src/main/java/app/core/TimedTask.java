package app.core;

/**
 * Runnable base that holds a delay in milliseconds and whether the task repeats.
 */
public abstract class TimedTask implements Runnable {
    public boolean repeating;
    public long delayMillis;

    public TimedTask(boolean z, long j) {
        this.delayMillis = j;
        this.repeating = z;
    }
}
