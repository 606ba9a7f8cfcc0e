package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.withTimeout

/** Runs a suspending attempt again when it fails or runs out of time. */
object Retrier {
    /**
     * Runs block up to times times, each attempt bounded by timeout; an attempt that throws or
     * times out is followed by the next one. Returns the first attempt's result that completes,
     * or null once every attempt has failed.
     */
    suspend fun <T> retry(times: Int, timeout: Duration, block: suspend () -> T): T? {
        repeat(times) {
            try {
                return withTimeout(timeout) { block() }
            } catch (e: CancellationException) {
                // A timeout of this attempt goes on to the next one; a cancelled caller stops here.
                if (e !is kotlinx.coroutines.TimeoutCancellationException) throw e
            } catch (e: Exception) {
                // A failed attempt goes on to the next one.
            }
        }
        return null
    }
}
