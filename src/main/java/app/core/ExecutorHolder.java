package app.core;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the executor service that ScheduledTask2 schedules its repeating work on. */
public final class ExecutorHolder {
    public final ScheduledExecutorService executor;

    public ExecutorHolder(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
