package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

/** Cancellation checks. */
object JobChecks {
    /** Throws the cancellation if the context's job is no longer active. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        context.ensureActive()
    }
}
