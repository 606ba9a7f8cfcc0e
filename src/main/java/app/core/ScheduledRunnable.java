package app.core;

/**
 * One run of a task that RepeatingSchedule repeats on its owner's executor: kind 0 at a fixed rate,
 * kind 2 with a fixed delay; context is what the schedule call was given.
 */
public final class ScheduledRunnable implements Runnable {
    public final ExecutorHolder owner;
    public final Runnable task;
    public final AdapterLookup context;
    public final int kind;

    public ScheduledRunnable(ExecutorHolder owner, Runnable task, AdapterLookup context, int kind) {
        this.owner = owner;
        this.task = task;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
