/*
 * Holds the context, configuration, scheduler, executor and clock source given at construction and
 * passes the same five to every ActivityMerger it creates.
 */
package app.core;

import android.content.Context;

public final class TaskFactory {
    public final Context appContext;
    public final FontQuery config;
    public final ClockSource listener;
    public final TaskExecutor executor;
    public final ActionDispatcher4 scheduler;

    public TaskFactory(Context context, FontQuery config, ActionDispatcher4 scheduler, TaskExecutor appScope, ClockSource listener) {
        this.appContext = context;
        this.config = config;
        this.scheduler = scheduler;
        this.executor = appScope;
        this.listener = listener;
    }

    public final ActivityMerger create() {
        // Each call makes a new ActivityMerger; the trailing -1L is fixed, so callers cannot vary
        // it through this factory.
        return new ActivityMerger(this.appContext, this.config, this.scheduler, this.executor, this.listener, -1L);
    }
}
