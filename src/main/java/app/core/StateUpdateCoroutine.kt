package app.core

import com.airbnb.lottie.LottieComposition
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The effect that AppUtils2.animateWithSpeed keeps for its animation (CoroutineJobHolder launches it as a
 * block of receiver and continuation): [stateUpdateCoroutine] over what it captured.
 */
class StateUpdateCoroutine(
    private val animator: ScrollAnimator,
    private val composition: LottieComposition?,
    private val speed: Float,
    private val iterations: Int,
    private val runningRef: VisibilityState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : JobBlock {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        suspend { stateUpdateCoroutine(animator, composition, speed, iterations, runningRef) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

internal suspend fun stateUpdateCoroutine(animator: ScrollAnimator, stateRef: LottieComposition?, newPosition: Float, animationId: Int, runningRef: VisibilityState) {
    // The initial frame is applied only on the first run; runningRef is set right after, so later
    // calls go straight to animating.
    if (!(runningRef.value as Boolean)) {
        val sharedFrame: LottieComposition? = animator.snapRule.value as LottieComposition?
        if (animator.target.value != null) {
            CallbackRunner.run()
        }
        val target: Float = animator.scale.value as Float
        // Start at 1 whenever the threshold is negative, whatever the shared frame holds;
        // otherwise start at 0.
        val startPosition: Float = if (target < 0.0f && sharedFrame == null || sharedFrame != null && target < 0.0f) 1.0f else 0.0f
        val frame: LottieComposition? = animator.snapRule.value as LottieComposition?
        val changed: Boolean = startPosition != animator.position.value
        val listener = animator.listener
        listener.mutate { animator.applyFrame(frame, startPosition, changed) }
    }

    runningRef.value = true
    val currentPosition: Float = animator.position.value as Float
    val index: Int = animator.getIndex()
    val listener = animator.listener
    listener.mutate { animator.animateFrame(index, newPosition, stateRef, currentPosition, animationId) }
}
