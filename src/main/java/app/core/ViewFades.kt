package app.core

import android.view.View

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
