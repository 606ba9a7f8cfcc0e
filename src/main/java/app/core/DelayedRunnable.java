package app.core;

/** A task that runs once its delay (in milliseconds) has passed; it names its delay in toString. */
public abstract class DelayedRunnable implements Runnable {
    public final long delay;

    protected DelayedRunnable(long delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "Delayed[millis=" + delay + ']';
    }
}
