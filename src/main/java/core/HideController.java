package core;

import app.core.JobHandle;
import app.core.UpdateJob;

/**
 * The job that hides an AppSettings activity's system bars again after they were shown (started by
 * CallbackHub, cancelled when the window loses focus): a launched coroutine's job.
 */
public interface HideController extends UpdateJob, JobHandle {
}
