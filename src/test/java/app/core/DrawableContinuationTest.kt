package app.core

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.compose.runtime.BroadcastFrameClock
import androidx.test.core.app.ApplicationProvider
import dralalio.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The dialog toggle's icon loader and the frame loop of DrawableContinuation, run as its callers run it. */
@RunWith(RobolectricTestRunner::class)
class DrawableContinuationTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private suspend fun run(lambda: DrawableContinuation, receiver: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
            lambda.invoke(receiver, object : Continuation2 {
                override val context = cont.context
                override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
            })
        }

    /** The toggle's icon (setToggleHandler's DrawableContinuation(id, 5)) is the drawable of that id. */
    @Test
    fun toggleIconIsTheDrawableOfItsId() = runBlocking {
        val drawable = run(DrawableContinuation(R.drawable.ic_ip_act_heart, 5, null), context) as Drawable
        assertEquals(R.drawable.ic_ip_act_heart, shadowOf(drawable).createdFromResId)
    }

    /** Kind 2 waits one frame of the context's frame clock per turn while its scope is active. */
    @Test
    fun frameLoopWaitsFramesUntilItsScopeEnds() = runBlocking {
        val clock = BroadcastFrameClock()
        val scopeJob = Job()
        val scope = object : CoroutineScope {
            override val coroutineContext = scopeJob
        }
        val loop = launch(clock) { run(DrawableContinuation(2, null, 2, false), scope) }
        yield()
        assertTrue(loop.isActive)
        clock.sendFrame(1L)
        yield()
        assertTrue("one frame does not end the loop", loop.isActive)
        scopeJob.cancel()
        clock.sendFrame(2L)
        loop.join()
        assertTrue(loop.isCompleted)
    }
}
