package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes continuation when the animation of view ends, and takes itself off view then (the first-start
 * logo waits on it). kind is the variant that the caller builds (0: the logo's end).
 */
class AnimationEndResumer(
    private val view: LottieAnimationView,
    private val continuation: CancellableContinuation<kotlin.Unit>,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
        if (continuation.isActive) continuation.resume(kotlin.Unit)
    }
}
