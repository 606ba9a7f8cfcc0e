package app.core

import coil3.request.ErrorResult
import coil3.size.Size
import coil3.size.SizeResolver

/** A failed image load (coil's ErrorResult). */
typealias ErrorImageResult = ErrorResult

/** The error that a failed image load ended with. */
object ImageErrors {
    fun toThrowable(result: ErrorImageResult): Throwable = result.throwable
}

/** The size in pixels that an image is loaded at. */
object ImageSizes {
    fun of(width: Int, height: Int): Size = Size(width, height)
}

/** Loads an image at one fixed size (coil's SizeResolver of that size). */
fun FixedSizeResolver(size: Size): SizeResolver = SizeResolver(size)
