package app.core

import android.animation.ValueAnimator
import android.view.animation.Interpolator

/**
 * Moves the locked purchase page's sparkles along (PurchaseLockedView starts a 0 to 1 animator that
 * lasts 600 s): each frame sets the shader's time to the eased fraction of the pass, in seconds, and
 * redraws the view. The shader origin ([x], [y], [z]) is the one read when the pass started.
 */
class ShimmerUpdateListener(
    val frameState: ShimmerFrameState,
    val easing: Interpolator,
    val shimmer: SparkleView,
    val x: Float,
    val y: Float,
    val z: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val time = easing.getInterpolation(animation.animatedFraction) * animation.duration / 1000.0f
        if (time == frameState.time) return
        frameState.time = time
        shimmer.uniformShader.setTime(time)
        shimmer.invalidate()
    }
}
