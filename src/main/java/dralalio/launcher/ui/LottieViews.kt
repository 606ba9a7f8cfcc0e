package dralalio.launcher.ui

import com.airbnb.lottie.LottieAnimationView

/** LottieAnimationView's start and stop under the names that this package calls them by. */
fun LottieAnimationView.VdyAwqWYRK8ooxm1jFz22gYyt() = cancelAnimation()
