/*
 * Checks that BillingConnection.connect gives ConnectResult.FAILED when no billing service is
 * present. It also checks how Retrier.retry treats each attempt: a thrown exception and an attempt
 * that runs past the timeout both lead to another try. The first value an attempt returns ends the
 * loop, and null comes back once all attempts have failed.
 */
package app.core

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingConnectionTest {
    @Test
    fun connectFailsWithoutABillingService() = runBlocking {
        // The runBlocking scope is given the WorkScope type by delegation, so the connection runs
        // its work inside the test's coroutine.
        val scope = object : WorkScope, CoroutineScope by this {}
        val connection = BillingConnection(BillingClientWrapper(), scope, BillingLambda())
        assertSame(ConnectResult.FAILED, connection.connect())
    }

    @Test
    fun retryGoesOnAfterFailuresAndTimeoutsAndStopsAtTheFirstResult() = runBlocking {
        var attempts = 0
        val result = Retrier.retry(5, 50.milliseconds) {
            attempts++
            when (attempts) {
                1 -> throw IllegalStateException("no service")
                // A one-second delay is longer than the 50 ms timeout, so attempt 2 counts as
                // failed. Attempt 1 throws, attempt 2 times out, and attempt 3 returns 3.
                2 -> delay(1_000)
            }
            attempts
        }
        assertEquals(3, result)
        assertEquals(3, attempts)

        attempts = 0
        // Both attempts throw, so retry gives null after exactly two tries and does not go
        // further.
        assertNull(Retrier.retry(2, 50.milliseconds) { attempts++; throw IllegalStateException() })
        assertEquals(2, attempts)
    }
}
