/*
 * Checks that CoroutineJobHolder runs its block as a child of the composition's Job. Starting it
 * again cancels the running job and replaces it, cancelling the composition cancels the current
 * job, and cancelJob clears the reference.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineJobHolderTest {
    /**
     * Adapts a suspend lambda with a receiver to JobBlock by calling it as a two-argument function
     * of scope and continuation, the form such a lambda takes on the JVM.
     */
    private fun block(body: suspend CoroutineScope.() -> kotlin.Unit) = object : JobBlock {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Any?, continuation: Any?): Any? =
            (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }

    @Test
    fun theJobRunsUnderTheCompositionsContextAndARestartFailsTheOldOne() = runBlocking {
        val composition = Job()
        // The channel is UNLIMITED, so send never suspends. Each start sends one signal, and
        // receive waits until that run has begun.
        val started = Channel<kotlin.Unit>(Channel.UNLIMITED)
        val holder = CoroutineJobHolder(JobContext.of(composition + Dispatchers.Unconfined), block {
            started.send(kotlin.Unit)
            // The body never ends on its own, so only a cancellation can stop it.
            awaitCancellation()
        })

        holder.startJob()
        started.receive()
        val first = holder.job!!
        holder.startJob()
        started.receive()
        assertTrue(first.isCancelled)
        assertNotSame(first, holder.job)

        val second = holder.job!!
        composition.cancel()
        assertTrue(second.isCancelled)

        holder.cancelJob()
        assertNull(holder.job)
    }
}
