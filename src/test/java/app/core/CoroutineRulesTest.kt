package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The rules that the app's jobs rest on, beyond CoroutineKernelTest: a stream of the app's made on other threads
 * (BitmapUtils2.create, ObservableFactory's catalog) reaches its collector on the collector's own; a block that fails
 * under the app's job (CoroutineLauncher.createJob) reaches its context's handler and leaves the job and its other
 * blocks running; cancelling that job cancels them.
 */
class CoroutineRulesTest {
    @Test
    fun aStreamMadeOnTheIoThreadsReachesItsCollectorInOrderOnItsOwnThread() = runBlocking {
        val made = CopyOnWriteArrayList<String>()
        val upstream = object : Scope {
            override suspend fun invoke(mapper: ValueMapper) {
                for (value in 1..3) {
                    // kotlinx.coroutines in debug mode appends " @coroutine#n" to the thread name.
                    made += Thread.currentThread().name.substringBefore(" @")
                    mapper.map(value)
                }
            }
        }
        val collector = Thread.currentThread()
        val received = CopyOnWriteArrayList<Any?>()
        BitmapUtils2.create(upstream, Dispatchers.IO).invoke(ValueMapper { value, _ ->
            assertEquals(collector, Thread.currentThread())
            received += value
            kotlin.Unit
        })

        assertEquals(listOf(1, 2, 3), received)
        assertTrue(made.toString(), made.size == 3 && made.none { it == collector.name.substringBefore(" @") })
    }

    @Test
    fun aFailingBlockReachesItsHandlerAndCancellingTheJobEndsTheOthers() = runBlocking {
        val handled = CompletableDeferred<Throwable>()
        val appJob = CoroutineLauncher.createJob(
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, e -> handled.complete(e) })) as LaunchedJob
        val started = CompletableDeferred<kotlin.Unit>()
        val steps = CopyOnWriteArrayList<String>()
        val waiting: suspend Any?.() -> kotlin.Unit = {
            started.complete(kotlin.Unit)
            try {
                awaitCancellation()
            } finally {
                steps += "cancelled"
            }
        }
        val other = CoroutineLauncher.launch(appJob, null, 0, waiting as Function2<*, *, *>, 3)
        started.await()
        CoroutineLauncher.launch(appJob, null, 0, CoroutineKernelTest.Doubler(-1, steps, null), 3)

        assertEquals("negative -1", withTimeout(5_000) { handled.await() }.message)
        assertTrue(appJob.isActive && other.isActive)

        Jobs.cancel(appJob, null)
        other.join()
        assertTrue(other.isCancelled && appJob.isCancelled)
        assertTrue(steps.contains("cancelled"))
    }
}
