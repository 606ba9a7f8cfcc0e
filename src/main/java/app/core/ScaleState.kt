package app.core

import androidx.compose.animation.core.AnimationSpec

/** The spec that a scale is animated with: Compose's AnimationSpec over a float. */
typealias ScaleSpec = AnimationSpec<Float>

/** What a scale reveal animates: its scale, an animated float (ScaleValue). */
class ScaleState(@JvmField val scale: Any)

/** Animates the value to target with spec (ScaleValue.animateTo, as a Kotlin suspend call). */
suspend fun ScaleValue.animateTo(target: Float, spec: ScaleSpec) {
    animatable.animateTo(target, spec)
}
