package app.core

/** View animation settings of the purchase screens. */
object ViewUtil {
    /** The system's animator duration scale, 0 when animations are off (AnimationSettings.durationScale). */
    val animatorDurationScale: Float
        get() = AnimationSettings.durationScale
}
