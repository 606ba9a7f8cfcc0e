package app.core

/** A scale with its default density, and which values it treats as scaled or unsupported. */
interface ScaleProvider {
    val scale: Float
    val defaultSpec: DensityImpl

    fun isScaled(value: Float): Boolean

    fun isUnsupported(value: Float): Boolean
}
