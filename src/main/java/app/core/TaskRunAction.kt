/*
 * Runs the owner's runner with a TaskBlock tied to the calling coroutine's job. The owner is
 * flagged as running during the call, and its completion is completed on a normal return.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class TaskRunAction(
    private val owner: TaskOwner,
    private val request: TaskRequest,
    private val target: TaskTarget,
    private val timeMillis: Long
) {

    suspend fun run(scope: CoroutineScope) {
        val completion = owner.completion
        // The job is taken from the caller's context so the TaskBlock is bound to this coroutine.
        val job = jobOf(scope.coroutineContext)
        var cause: CancellationException? = null
        try {
            owner.isRunning = true
            owner.runner.run(1, TaskBlock(request, owner, target, timeMillis, job))
            completion.complete()
        } catch (e: CancellationException) {
            // The cause is captured here so that finally can pass it to completion.cancel. On a
            // normal return it stays null.
            cause = e
            throw e
        } finally {
            // Always reset the owner's state, passing on the cancellation cause if there was one
            owner.isRunning = false
            completion.cancel(cause)
            owner.isScheduled = false
        }
    }
}
