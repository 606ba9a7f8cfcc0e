package app.core

import dralalio.launcher.niagarald.NiagaraLoader
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.delay
import kotlin.time.times

suspend fun retryWithBackoff(controller: SyncController) {
    val openRunner = RetryRunner

    require(openRunner.retryDelay.isPositive()) {
        "initialDelay must be > 0 but was ${openRunner.retryDelay}"
    }
    require(openRunner.maxDelay.isPositive()) {
        "maxDelay must be > 0 but was ${openRunner.maxDelay}"
    }

    val maxRetries = 5
    var backoffDelay = openRunner.retryDelay
    var i = 0

    // Every attempt but the last may be retried after a growing delay
    while (i < maxRetries - 1) {
        try {
            (controller.loader as NiagaraLoader).load()
            return
        } catch (e: VeException) {
            controller.lastError = e
            controller.onError()
            // A non-retryable error ends everything here, so the final attempt never runs.
            if (!e.isRetryable) return
            controller.awaitRetry()
        }

        delay(backoffDelay)
        // Doubling is capped at maxDelay: starting at 1s with a 5s cap, the four waits are 1s, 2s,
        // 4s, 5s.
        backoffDelay = minOf(2 * backoffDelay, openRunner.maxDelay)

        i++
    }

    try {
        (controller.loader as NiagaraLoader).load()
    } catch (e: VeException) {
        // A failure of the last attempt is reported like the earlier ones
        controller.lastError = e
        controller.onError()
    }
}
