package app.core

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Shows the view and fades it in from transparent over [duration] ms, starting after [startDelay] ms
 * (the alphabet tutorial's handles).
 */
fun View.fadeIn(duration: Int, startDelay: Int) {
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration.toLong())
        .setStartDelay(startDelay.toLong())
        .setInterpolator(Interpolators.fadeIn)
        .start()
}

/** Fades view in to opaque (ViewRevealCoroutine.fadeIcon); the animation is returned for callers to chain. */
fun fadeIn(view: View): ViewPropertyAnimator =
    view.animate().alpha(1f).setInterpolator(Interpolators.fadeIn)

/** Fades view out to transparent; the animation is returned for callers to chain (an end action). */
fun fadeOut(view: View): ViewPropertyAnimator =
    view.animate().alpha(0f).setInterpolator(Interpolators.fadeOut)
