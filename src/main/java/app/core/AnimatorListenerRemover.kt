package app.core

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * A cancellation handler that takes listener off view, so that a cancelled wait for the animation's end
 * leaves no listener behind. kind is the variant that the caller builds (1: a Lottie view's listener).
 */
class AnimatorListenerRemover(
    private val kind: Int,
    private val view: LottieAnimationView,
    private val listener: Animator.AnimatorListener,
) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        view.removeAnimatorListener(listener)
    }
}
