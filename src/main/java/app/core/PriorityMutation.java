package app.core;

import kotlinx.coroutines.Job;

/** One running mutation of a PriorityMutex: the job that runs it. */
public final class PriorityMutation {
    public final Job job;

    public PriorityMutation(Job job) {
        this.job = job;
    }
}
