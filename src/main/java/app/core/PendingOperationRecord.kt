package app.core

/**
 * The frame callback that DrawableContinuation's frame loop (kind 12) hands to the frame clock on
 * each turn: it is given the frame time in nanoseconds. No file shows work done per frame, so it
 * does none; the loop only waits a frame at a time while its scope is active.
 */
class PendingOperationRecord(@JvmField val kind: Int) : (Long) -> kotlin.Unit {
    override fun invoke(frameTimeNanos: Long) {
    }
}
