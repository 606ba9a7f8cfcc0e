package app.core

/** A display density with its font scale. */
interface DensityImpl {
    val density: Float
    val fontScale: Float
}
