package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics-layer block (PaywallBenefitsKt.createEnterModifier, kind 21): the layer's alpha
 * follows [progress], so a row fades in as the enter animation runs. Guess: no other kind is used.
 */
class LayerBlock(private val kind: Int, private val progress: Animatable<Float, AnimationVector1D>) :
    (GraphicsLayerScope) -> kotlin.Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = progress.value
    }
}
