/*
 * Checks that TileUpdateContinuation, launched on the search session's scope, waits for the
 * session's pending Job before it calls the refresh callback, and then calls it once. runBlocking
 * runs on one thread, so yield lets the launched coroutine run up to its wait. The count stays
 * zero until pending completes.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** After a connection error the search session refreshes its results once its pending work is done. */
class TileUpdateContinuationTest {
    @Test
    fun refreshesOnlyAfterThePendingWorkEnds() = runBlocking {
        var refreshes = 0
        val pending = Job()
        val session = SearchSession("weather", this, pending, Refreshable2 { refreshes++ })
        val done = CompletableDeferred<kotlin.Unit>()
        CoroutineLauncher.launch(session.scope, null, 0, TileUpdateContinuation(session, null, 1), 3)
            .invokeOnCompletion { done.complete(kotlin.Unit) }
        kotlinx.coroutines.yield()
        assertEquals(0, refreshes)
        pending.complete()
        done.await()
        assertEquals(1, refreshes)
    }
}
