package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.airbnb.lottie.LottieComposition
import kotlin.coroutines.Continuation

/**
 * The effect that plays an animation (AppUtils2.animateWithSpeed): while the playing state holds true it runs the
 * composition on its ScrollAnimator from iteration, at speed, frame by frame (ScrollAnimator.advance) until the
 * animator stops it; continuation is null when first made. Given (scope, continuation) as an effect's block.
 */
class StateUpdateCoroutine(
    private val animator: ScrollAnimator,
    private val composition: LottieComposition?,
    private val speed: Float,
    private val iteration: Int,
    private val playing: MutableState<*>,
    continuation: Any?,
) : JobBlock {

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) {
            animate()
            kotlin.Unit
        }

    @Suppress("UNCHECKED_CAST")
    private suspend fun animate() {
        if (playing.value != true || composition == null) return
        animator.listener.mutate {
            (animator.snapRule as MutableState<Any?>).value = composition
            (animator.count as MutableState<Any?>).value = Int.MAX_VALUE
            animator.setIndex(iteration)
            (animator.scale as MutableState<Any?>).value = speed
            (animator.target as MutableState<Any?>).value = null
            (animator.lastFrameNanos as MutableState<Any?>).value = Long.MIN_VALUE
            animator.setPosition(if (speed < 0f) 1f else 0f)
            ScrollAnimator.setEnabled(animator, true)
            try {
                while (withFrameNanos { frameNanos -> ScrollAnimator.advance(animator, Int.MAX_VALUE, frameNanos) }) {
                    // Each frame advances the animation; advance answers false once it is done.
                }
            } finally {
                ScrollAnimator.setEnabled(animator, false)
            }
        }
    }
}
