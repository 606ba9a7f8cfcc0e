/*
 * Pairs a target with a callback behind a delay handed to DelayedRunnable; running it passes that
 * target to the callback.
 */
package app.core;

public final class DelayedTask extends DelayedRunnable {
    public final TaskTarget target;
    public final Callback4 callback;

    public DelayedTask(TaskTarget target, long delay, Callback4 callback) {
        super(delay);
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onTrigger(this.target);
    }

    @Override
    public final String toString() {
        // The callback's text is appended to the parent's description.
        return super.toString() + this.callback;
    }
}
