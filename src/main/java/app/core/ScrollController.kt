package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope

/**
 * The scrolling of a list along its orientation: what scrolls its content (HomeLaunchCoroutine body
 * 12), and the steps of a scroll as an animated scroll takes them (DialogActionHandler): a delta as
 * an offset (x and y packed as two floats, x in the high half), the offset turned around when the
 * list runs reversed, and the scroll done in the scope of the scroll in progress.
 */
class ScrollController @JvmOverloads constructor(
    val scroller: ContentScroller,
    val orientation: Orientation = Orientation.Vertical,
    val reverseDirection: Boolean = false,
) {
    /** The scope of the scroll in progress, which performScroll scrolls in. */
    lateinit var scrollScope: ScrollScope

    fun reverseIfNeeded(offset: Long): Long =
        if (reverseDirection) pack(-x(offset), -y(offset)) else offset

    fun toOffset(delta: Float): Long =
        if (orientation == Orientation.Horizontal) pack(delta, 0f) else pack(0f, delta)

    fun toFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) x(offset) else y(offset)

    /** Scrolls by offset along the orientation; the offset that the content took (source: what started it). */
    fun performScroll(scope: ScrollScope, offset: Long, source: Int): Long = toOffset(scope.scrollBy(toFloat(offset)))

    private fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    private fun y(offset: Long): Float = Float.fromBits((offset and 0xffffffffL).toInt())

    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
