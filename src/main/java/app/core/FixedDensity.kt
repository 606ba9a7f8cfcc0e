package app.core

/** A density that stays as given. */
class FixedDensity(override val density: Float, override val fontScale: Float) : DensityImpl
