package app.core

import androidx.compose.runtime.withFrameNanos
import com.airbnb.lottie.LottieComposition

/*
 * The two moves of ScrollAnimator (the app's copy of Lottie's animatable) that StateUpdateCoroutine
 * makes under its mutex: snap to a progress, and play. Its states, as its own frame step (advance) reads
 * them: enabled is playing, index the iteration, count the iterations, scale the speed, snapRule the
 * composition, offset the raw progress, position the progress, lastFrameNanos the last frame's time.
 */

/** Shows composition at progress, at the first iteration, stopped; a new progress forgets the last frame's time. */
internal fun ScrollAnimator.applyFrame(composition: LottieComposition?, progress: Float, resetLastFrameNanos: Boolean) {
    snapRule.value = composition
    setPosition(progress)
    setIndex(1)
    enabled.value = false
    if (resetLastFrameNanos) lastFrameNanos.value = Long.MIN_VALUE
}

/**
 * Plays composition from progress at speed, starting at iteration, one step a frame (advance) until the
 * last of iterations ends or the caller is cancelled; no composition, or an infinite speed, ends at once.
 */
internal suspend fun ScrollAnimator.animateFrame(iteration: Int, speed: Float, composition: LottieComposition?, progress: Float, iterations: Int) {
    setIndex(iteration)
    count.value = iterations
    scale.value = speed
    snapRule.value = composition
    setPosition(progress)
    lastFrameNanos.value = Long.MIN_VALUE
    if (composition == null) {
        enabled.value = false
        return
    }
    if (speed.isInfinite()) {
        setPosition(getProgress())
        enabled.value = false
        setIndex(iterations)
        return
    }
    enabled.value = true
    try {
        while (withFrameNanos { ScrollAnimator.advance(this, iterations, it) }) Unit
    } finally {
        enabled.value = false
    }
}
