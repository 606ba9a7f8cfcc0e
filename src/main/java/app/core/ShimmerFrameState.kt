package app.core

/** The shimmer's place in its pass (PurchaseLockedView's shimmer animator): the shader time last set, in seconds. */
class ShimmerFrameState {
    var time: Float = 0.0f
}
