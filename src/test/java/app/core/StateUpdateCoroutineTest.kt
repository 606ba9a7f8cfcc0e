/*
 * Runs stateUpdateCoroutine as a job under a hand-driven frame clock, then checks where it leaves
 * the scroll animator and the played flag. The inline Lottie composition has 30 frames at 30 fps,
 * so it lasts one second. Each frame the clock hands out is 250 ms after the last, so the frame
 * count shows how many ticks the coroutine waited for. The effect object adapts the suspend call
 * to the holder's invoke(scope, continuation) shape, and startJob launches it.
 */
package app.core

import androidx.compose.runtime.MonotonicFrameClock
import com.airbnb.lottie.LottieCompositionFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateUpdateCoroutineTest {
    /** Frames 250 ms apart. */
    private val clock = object : MonotonicFrameClock {
        // nanos grows by 250 ms on each call, and frames counts the calls, so after n frames the
        // time is n × 250 ms.
        var nanos = 0L
        var frames = 0
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            frames++
            nanos += 250_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun theEffectPlaysTheOneSecondAnimationToItsEndOnce() = runBlocking {
        val json = """{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, null).value!!
        val animator = ScrollAnimator()
        animator.offset.value = 0.4f
        animator.position.value = 0.4f
        val played = object : VisibilityState {
            var state: Any? = false
            override fun getValue(): Any? = state
            override fun setValue(value: Any?) { state = value }
        }
        // The effect block that AppUtils2 keeps for the animation: stateUpdateCoroutine over what it captured.
        val effect = object : JobBlock {
            // The untyped continuation is cast and passed to callSuspending, which lets a plain
            // invoke drive the suspending stateUpdateCoroutine call.
            override fun invoke(scope: Any?, continuation: Any?): Any? =
                callSuspending(continuation as Continuation<*>) { stateUpdateCoroutine(animator, composition, 1f, 1, played) }
        }
        // The clock goes into the job's context so that withFrameNanos calls reach it. Unconfined
        // runs the job on this thread until it first suspends.
        val holder = CoroutineJobHolder(JobContext.of(clock + Dispatchers.Unconfined), effect)

        holder.startJob()
        // join suspends runBlocking until the effect returns, so every check below sees the final
        // state.
        holder.job!!.join()

        // Reset to the start first (not from 0.4), then a first frame and four 250 ms frames of a 1 s animation.
        assertEquals(1f, animator.value as Float, 0f)
        assertEquals(1, animator.getIndex())
        assertFalse(animator.enabled.value as Boolean)
        assertTrue(played.state as Boolean)
        assertEquals(5, clock.frames)
    }
}
