/*
 * WorkManager ExecutionListener that moves the follow-up off the calling thread. onExecuted wraps
 * the finished work's generational id, the shared list, the configuration and the database in an
 * ExecutionRunnable and submits it to the executor.
 */
package app.core;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Configuration configuration;
    public final WorkDatabase workDatabase;
    public final Executor executor;
    public final List list;

    public WorkExecutionListener(Executor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.list = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId executionRecord, boolean needsReschedule) {
        // Nothing runs inline; the runnable runs whenever the executor schedules it.
        this.executor.execute(new ExecutionRunnable(this.list, executionRecord, this.configuration, this.workDatabase, 1));
    }
}
