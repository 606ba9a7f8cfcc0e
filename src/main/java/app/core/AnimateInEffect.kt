package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The enter animation's effect (PaywallBenefitsKt.createEnterModifier): after [delay] ms it runs
 * [progress] from its value to 1 over [duration] ms. [continuation] and [arity] are the lambda's
 * compiled form and are not read.
 */
class AnimateInEffect(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val duration: Long,
    private val delay: Long,
    continuation: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay)
        progress.animateTo(1f, tween(duration.toInt()))
    }
}
