package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A coroutine waiting for an activity's result (ActivityResultDispatcher.awaitResult): it stays in
 * the dispatcher's resultListeners until ActivityBase.onActivityResult hands it the result for its
 * request code, or until the wait is cancelled (CancellationCleanup).
 */
class ContinuationListener(
    @JvmField val requestCode: Int,
    @JvmField val dispatcher: ActivityResultDispatcher,
    private val continuation: CancellableContinuation<Any?>,
) {
    /** Resumes the waiting coroutine with [result]; a wait that has already ended is left alone. */
    fun complete(result: Any?) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
