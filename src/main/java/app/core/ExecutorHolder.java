package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the executor service that RepeatingSchedule schedules its repeating work on. */
public final class ExecutorHolder {
    /** The executor that runs each task at once on the calling thread (ProxyHolder's task listeners). */
    public static final java.util.concurrent.Executor DEFAULT = Runnable::run;

    public final ScheduledExecutorService executor;

    public ExecutorHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
