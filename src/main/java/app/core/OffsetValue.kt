package app.core

/** An offset in two dimensions. */
data class OffsetValue(@JvmField val x: Float, @JvmField val y: Float)
