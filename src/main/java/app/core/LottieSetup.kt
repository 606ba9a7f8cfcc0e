package app.core

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Sets up a loading animation as LoadingAnimationView does: it repeats without end and starts hidden. */
object LottieSetup {
    fun prepare(view: LottieAnimationView) {
        view.repeatCount = LottieDrawable.INFINITE
        view.alpha = 0f
    }
}
