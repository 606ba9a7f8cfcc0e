package app.core

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/** Circular reveals of a view. */
object RevealAnimations {
    /**
     * Reveals view in a circle that grows from (centerX, centerY) until it covers the whole view, whichever
     * corner is farthest.
     */
    @JvmStatic
    fun createCircularReveal(view: View, centerX: Int, centerY: Int): Animator {
        val dx = maxOf(centerX, view.width - centerX).toDouble()
        val dy = maxOf(centerY, view.height - centerY).toDouble()
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, hypot(dx, dy).toFloat())
    }
}
