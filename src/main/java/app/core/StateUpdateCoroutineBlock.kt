package app.core

import com.airbnb.lottie.LottieComposition
import kotlin.coroutines.Continuation

/**
 * The effect that plays an animation (AppUtils2.animateWithSpeed) as a block the effect holder launches: given
 * (scope, continuation), it runs stateUpdateCoroutine (StateUpdateCoroutine.kt) on the ScrollAnimator with the
 * composition, the speed, the animation's id and the running flag; continuation is null when first made.
 */
class StateUpdateCoroutine(
    private val animator: ScrollAnimator,
    private val composition: LottieComposition?,
    private val speed: Float,
    private val animationId: Int,
    private val running: VisibilityState,
    continuation: Any?,
) : JobBlock {

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        callSuspending(continuation as Continuation<*>) {
            stateUpdateCoroutine(animator, composition, speed, animationId, running)
            kotlin.Unit
        }
}
