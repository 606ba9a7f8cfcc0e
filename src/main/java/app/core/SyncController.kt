package app.core

import dralalio.launcher.util.exception.VeException

/**
 * What retryWithBackoff drives: the loader it calls again (a NiagaraLoader), the error of the
 * last failed call, what is done with it, and the wait before the next try.
 */
interface SyncController {
    val loader: Any
    var lastError: VeException?

    fun onError()

    suspend fun awaitRetry()
}
