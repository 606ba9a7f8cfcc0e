@file:JvmName("PixelDimension")

package app.core

import coil3.size.Dimension

/** Coil's dimension of px pixels, for Java callers: Dimension.Pixels is a Kotlin value class that Java cannot make. */
fun of(px: Int): Dimension = Dimension(px)
