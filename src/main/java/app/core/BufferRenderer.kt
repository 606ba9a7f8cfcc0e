package app.core

import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

/**
 * Draws a frame from a bitmap's raw pixels (ViewAnimationCoroutine.animateBuffer): its holder copies the pixels on the
 * holder's dispatcher, then the frame of that width is finished.
 */
class BufferRenderer(@JvmField val holder: FrameBuffer) {
    /** The width of the last finished frame (0 before the first). */
    @JvmField
    var frameWidth = 0

    fun finishAnimation(width: Int) {
        frameWidth = width
    }
}

/** The pixels of a frame, copied on [dispatcher]. */
class FrameBuffer(@JvmField val dispatcher: CoroutineContext) {
    @JvmField
    var pixels = ByteArray(0)

    @JvmField
    var width = 0

    /** Copies what is left of [source] (its position is kept) as a frame of [width] pixels' rows. */
    fun copyFrom(source: ByteBuffer, width: Int) {
        pixels = ByteArray(source.remaining()).also { source.duplicate().get(it) }
        this.width = width
    }
}
