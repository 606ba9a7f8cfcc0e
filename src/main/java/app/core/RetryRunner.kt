/*
 * Runs a suspending block for up to a given number of attempts, retrying only on BrException and
 * letting other exceptions escape; the waits between tries double up to a cap, and null comes back
 * when the last try also fails.
 */
package app.core

import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.INFINITE
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlin.time.times

@OptIn(ExperimentalTime::class)
object RetryRunner {
    /**
     * Passes the object's maxDelay, which is INFINITE, so the waits keep doubling without a cap.
     */
    suspend fun <T> retry(
        attempts: Int,
        initialDelay: Duration = retryDelay,
        block: suspend (attempt: Int) -> T,
    ): T? =
        retryWithDelay(
            attempts = attempts,
            initialDelay = initialDelay,
            maxDelay = maxDelay,
            block = block,
        )

    suspend fun <T> retryWithDelay(
        attempts: Int,
        initialDelay: Duration,
        maxDelay: Duration,
        block: suspend (attempt: Int) -> T,
    ): T? {
        var currentDelay = initialDelay
        // Attempt indexes start at 0; with four attempts and 500 ms, the waits are 500, 1000 and
        // 2000 ms.
        repeat(attempts - 1) { attempt ->
            try {
                return block(attempt)
            } catch (e: BrException) { }
            delay(currentDelay)
            currentDelay = (2 * currentDelay).coerceAtMost(maxDelay)
        }
        return try {
            block(attempts - 1)
        } catch (e: BrException) {
            null
        }
    }

    val retryDelay = 500.milliseconds
    val maxDelay = INFINITE
}
