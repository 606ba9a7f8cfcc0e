package app.core

/** The animation that StateUpdateCoroutine plays: Lottie's LottieComposition under the name its file gives it. */
typealias RequestParams = com.airbnb.lottie.LottieComposition
