/*
 * Launches SectionList.verify on a Default-dispatcher scope with a zero starting backoff and a
 * retry count of 0. It then polls that counter from runBlocking until it moves and checks the
 * request state and backoff. The job is cancelled and joined at the end so that it does not
 * outlive the test.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration

/** With no licence server, a purchase verification is refused: it backs off and counts the server failure. */
@RunWith(RobolectricTestRunner::class)
class PurchaseVerificationTest {
    @Test
    fun aRefusedVerificationBacksOffAndCountsTheServerFailure() = runBlocking {
        val request = CredentialRequest(RemoteConfig(), NetworkMonitor(ApplicationProvider.getApplicationContext()))
        val backoff = BackoffDelay(Duration.ZERO)
        val retry = RetryCounter(0)
        val scope = CoroutineScope(Job() + Dispatchers.Default)
        val job = scope.launch { SectionList().verify(request, backoff, retry, arrayListOf("purchase"), scope) }

        // Polls every 10 ms for up to five seconds; withTimeout throws if the counter never leaves
        // 0, which fails the test.
        withTimeout(5_000) { while (retry.value == 0) delay(10) }
        assertSame(Verifying, request.state)
        assertEquals(1, retry.value)
        // Starting from zero, one server failure is expected to leave the backoff at twice
        // SERVER_ERROR_DELAY.
        assertEquals(CredentialRequest.SERVER_ERROR_DELAY * 2, backoff.value)
        job.cancelAndJoin()
    }
}
