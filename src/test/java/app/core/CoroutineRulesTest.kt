package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The rules that the app's jobs rest on, beyond CoroutineKernelTest: a stream of the app's made on other threads
 * (BitmapUtils2.create, ObservableFactory's catalog) reaches its collector on the collector's own; a block that fails
 * under the app's job (CoroutineLauncher.createJob) reaches its context's handler and leaves the job and its other
 * blocks running; cancelling that job cancels them. The same two rules for a frame of the app's own kind (app.core.Continuation
 * through SuspendLambdaBase, written as the first commit writes them: a label switch, create/invoke): a frame that collects a
 * stream made on the IO threads (Scope.collect, the Java form, with itself as the continuation) runs each step on its own
 * dispatcher; a frame that waits when its job is cancelled is resumed with the cancellation, takes no further step, and
 * no handler hears of it.
 */
class CoroutineRulesTest {
    /** A stream of 1, 2, 3 that notes in [made] the thread that makes each value. */
    private fun countingStream(made: MutableList<String>) = object : Scope {
        override suspend fun invoke(mapper: ValueMapper) {
            for (value in 1..3) {
                // kotlinx.coroutines in debug mode appends " @coroutine#n" to the thread name.
                made += Thread.currentThread().name.substringBefore(" @")
                mapper.map(value)
            }
        }
    }

    @Test
    fun aStreamMadeOnTheIoThreadsReachesItsCollectorInOrderOnItsOwnThread() = runBlocking {
        val made = CopyOnWriteArrayList<String>()
        val upstream = countingStream(made)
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

    /** Collects [stream] in the Java form, then ends with the values that it received. */
    private class CollectingFrame(
        private val stream: Scope, private val steps: MutableList<String>, completion: Continuation2?,
    ) : SuspendLambdaBase(2, completion), ContinuationInterface {
        private var label = 0
        private val received = ArrayList<Any?>()

        override fun invokeSuspend(result: Any?): Any? {
            when (label) {
                0 -> {
                    AppUtils.throwIfFailed(result)
                    label = 1
                    val collector = object : FlowCollector<Any?> {
                        override suspend fun emit(value: Any?) {
                            steps += "emit $value on " + Thread.currentThread().name.substringBefore(" @")
                            received += value
                        }
                    }
                    if (stream.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                1 -> AppUtils.throwIfFailed(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            steps += "end on " + Thread.currentThread().name.substringBefore(" @")
            return received.toList()
        }

        override fun create(completion: Continuation2, receiver: Any?): Continuation2 = CollectingFrame(stream, steps, completion)

        override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(completion as Continuation2, scope) as CollectingFrame).invokeSuspend(kotlin.Unit)
    }

    /** Waits until it is cancelled, and says when it waits. */
    private class WaitingFrame(
        private val steps: MutableList<String>, private val waiting: CompletableDeferred<kotlin.Unit>, completion: Continuation2?,
    ) : SuspendLambdaBase(2, completion), ContinuationInterface {
        private var label = 0

        override fun invokeSuspend(result: Any?): Any? {
            when (label) {
                0 -> {
                    AppUtils.throwIfFailed(result)
                    label = 1
                    if (suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        // Said once it waits, so that the job is cancelled while it does.
                        waiting.complete(kotlin.Unit)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                1 -> try {
                    AppUtils.throwIfFailed(result)
                } catch (e: CancellationException) {
                    steps += "resumed with the cancellation"
                    throw e
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            steps += "went on after the wait"
            return kotlin.Unit
        }

        override fun create(completion: Continuation2, receiver: Any?): Continuation2 = WaitingFrame(steps, waiting, completion)

        override fun invoke(scope: Any?, completion: Any?): Any? =
            (create(completion as Continuation2, scope) as WaitingFrame).invokeSuspend(kotlin.Unit)
    }

    @Test
    fun aFrameCollectingAStreamMadeOnTheIoThreadsRunsEachStepOnItsOwnDispatcher() = runBlocking {
        val executor = Executors.newSingleThreadExecutor { Thread(it, "frame-thread") }
        try {
            val made = CopyOnWriteArrayList<String>()
            val upstream = countingStream(made)
            val steps = CopyOnWriteArrayList<String>()
            val result = CoroutineLauncher.withContext(executor.asCoroutineDispatcher(),
                CollectingFrame(BitmapUtils2.create(upstream, Dispatchers.IO), steps, null))

            assertEquals(listOf(1, 2, 3), result)
            assertEquals(listOf("emit 1 on frame-thread", "emit 2 on frame-thread", "emit 3 on frame-thread", "end on frame-thread"), steps)
            assertTrue(made.toString(), made.size == 3 && "frame-thread" !in made)
        } finally {
            executor.shutdownNow()
        }
    }

    @Test
    fun aFrameWaitingWhenItsJobIsCancelledEndsWithoutItsNextStepAndNoHandlerHearsOfIt() = runBlocking {
        val handled = CopyOnWriteArrayList<Throwable>()
        val appJob = CoroutineLauncher.createJob(
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, e -> handled += e })) as LaunchedJob
        val waiting = CompletableDeferred<kotlin.Unit>()
        val steps = CopyOnWriteArrayList<String>()
        val frame = CoroutineLauncher.launch(appJob, null, 0, WaitingFrame(steps, waiting, null), 3)
        waiting.await()

        Jobs.cancel(appJob, null)
        frame.join()
        assertEquals(listOf("resumed with the cancellation"), steps)
        assertTrue(frame.isCancelled && handled.isEmpty())
    }
}
