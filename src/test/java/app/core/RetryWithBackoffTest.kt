/*
 * Checks retryWithBackoff against a fake SyncController whose loader throws a VeException for each
 * queued code in turn and then returns normally. A code of 0 is retried, while a code of 5 stops
 * the loop after its first failure.
 */
package app.core

import dralalio.launcher.niagarald.NiagaraLoader
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** retryWithBackoff calls the loader again after a retryable error (server unreachable) and stops at any other. */
class RetryWithBackoffTest {
    private class Controller(failures: List<Int>) : SyncController {
        /**
         * Codes are used front first, one per loader call; once the queue is empty the loader
         * succeeds.
         */
        private val pending = ArrayDeque(failures)
        var calls = 0
        var errors = 0
        override val loader: Any = NiagaraLoader {
            calls++
            pending.removeFirstOrNull()?.let { throw VeException(it, null) }
        }
        override var lastError: VeException? = null
        override fun onError() {
            errors++
        }
        /**
         * Returns at once, so the tests wait for no real backoff between attempts.
         */
        override suspend fun awaitRetry() {}
    }

    @Test
    fun unreachableServerIsTriedAgainUntilTheLoadSucceeds() {
        val controller = Controller(listOf(0, 0))
        runBlocking { retryWithBackoff(controller) }
        // Two failures with code 0 and then a success give three calls and two errors. lastError
        // still holds the last failure's code 0, because the success leaves it set.
        assertEquals(listOf(3, 2, 0), listOf(controller.calls, controller.errors, controller.lastError!!.code))
    }

    @Test
    fun aSecurityErrorEndsTheRetries() {
        val controller = Controller(listOf(5, 0))
        runBlocking { retryWithBackoff(controller) }
        // Code 5 on the first call ends the retries: one call, one error, and the queued 0 is
        // never reached.
        assertEquals(listOf(1, 1), listOf(controller.calls, controller.errors))
    }
}
