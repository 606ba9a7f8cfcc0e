package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** One running mutation of a MutationGuard: its priority and the job that runs it. */
public final class Mutation {
    public final int priority;
    public final Job job;

    public Mutation(int priority, Job job) {
        this.priority = priority;
        this.job = job;
    }

    /** Whether this mutation may take over from other: not when other has the higher priority. */
    public boolean canInterrupt(Mutation other) {
        return Priorities.compare(priority, other.priority) >= 0;
    }

    /** Stops the mutation's job. */
    public void cancel() {
        job.cancel(new CancellationException("Mutation interrupted"));
    }
}
