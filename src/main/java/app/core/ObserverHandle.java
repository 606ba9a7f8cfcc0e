package app.core;

import kotlinx.coroutines.Job;

/**
 * A sheet's running observer (the job that binds its text); once cancelled it stays detached, and the
 * screen does not rebind through it.
 */
public final class ObserverHandle {
    public final Job job;
    public boolean isDetached;

    public ObserverHandle(Job job) {
        this.job = job;
    }

    public void cancel() {
        isDetached = true;
        job.cancel(null);
    }
}
