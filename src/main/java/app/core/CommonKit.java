package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** Keys of the coroutine context as the compiled frames name them: JOB_KEY finds the job (kotlinx.coroutines' Job.Key). */
public final class CommonKit {
    public static final CoroutineContext.Key<Job> JOB_KEY = Job.Key;

    private CommonKit() {
    }
}
