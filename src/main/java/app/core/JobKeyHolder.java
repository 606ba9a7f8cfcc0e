package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The key that a coroutine context holds its job under: kotlinx's Job.Key (LambdaDispatcher 8). */
public final class JobKeyHolder {
    public static final CoroutineContext.Key<Job> KEY = Job.Key;

    private JobKeyHolder() {
    }
}
