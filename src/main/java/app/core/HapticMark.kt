package app.core

/** A haptic effect that plays once an animation has run to fraction (0 to 1) of its length. */
class HapticMark(val fraction: Float, val effect: EffectRunner)
