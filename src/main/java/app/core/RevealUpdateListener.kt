package app.core

import android.animation.ValueAnimator

/** Draws a reveal view again at each frame of its animator (id: the number its caller drew for it). */
class RevealUpdateListener(private val view: RevealView, private val id: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.invalidate()
    }
}
