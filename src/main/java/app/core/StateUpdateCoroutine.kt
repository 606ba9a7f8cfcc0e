/*
 * Drives one animation step on the animator. The first run, while runningRef is false, applies a
 * starting frame, and every call then animates from the current position to newPosition.
 */
package app.core

internal suspend fun stateUpdateCoroutine(animator: ScrollAnimator, stateRef: RequestParams?, newPosition: Float, animationId: Int, runningRef: VisibilityState) {
    if (!(runningRef.value as Boolean)) {
        val sharedFrame: RequestParams? = animator.snapRule.value as RequestParams?
        if (animator.target.value != null) {
            CallbackRunner.run()
        }
        val target: Float = animator.scale.value as Float
        // Either side of the condition needs target < 0, so scale -0.5 starts at 1.0 and scale 0
        // starts at 0.0.
        val startPosition: Float = if (target < 0.0f && sharedFrame == null || sharedFrame != null && target < 0.0f) 1.0f else 0.0f
        val frame: RequestParams? = animator.snapRule.value as RequestParams?
        val changed: Boolean = startPosition != animator.position.value
        val listener = animator.listener
        listener.mutate { animator.applyFrame(frame, startPosition, changed) }
    }

    // Set after the first-run block, so later calls skip it.
    runningRef.value = true
    val currentPosition: Float = animator.position.value as Float
    val index: Int = animator.getIndex()
    val listener = animator.listener
    listener.mutate { animator.animateFrame(index, newPosition, stateRef, currentPosition, animationId) }
}
