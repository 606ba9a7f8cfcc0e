/*
 * Gives Java callers a static Job.cancel; a null cause cancels with the default cancellation.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job.cancel. */
object Jobs {

    @JvmStatic
    fun cancel(job: Job, cause: CancellationException?) = job.cancel(cause)
}
