package app.core;

/**
 * Links childJob to the job held in the inherited job field, in both directions.
 */
public final class JobChildNode extends AbstractJobNode implements ChildHandle {
    public final UpdateJob childJob;

    public JobChildNode(UpdateJob updateJob) {
        this.childJob = updateJob;
    }

    // Passes the cancellation of the parent job on to the child job.
    @Override
    public final void invoke(Throwable cause) {
        UpdateJob job = this.job;
        if (job == null) {
            job = null;
        }
        this.childJob.parentCancelled(job);
    }

    // Reports the cancellation of the child job to the parent job.
    @Override
    public final boolean childCancelled(Throwable cause) {
        UpdateJob job = this.job;
        if (job == null) {
            job = null;
        }
        // Throws if no job is set.
        return job.childCancelled(cause);
    }

    @Override
    public final boolean handlesException() {
        // Always reports true, whatever the cause.
        return true;
    }

    @Override
    public final Delegate getParent() {
        UpdateJob job = this.job;
        // Returns null when no job is set.
        if (job != null) {
            return job;
        }
        return null;
    }
}
