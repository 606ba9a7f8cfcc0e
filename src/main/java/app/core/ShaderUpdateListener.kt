package app.core

import android.animation.ValueAnimator
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView

/**
 * Drives the laurel shader's clock: each frame of the animator gives the shader its play time in
 * seconds (in_time) and redraws the view.
 */
class ShaderUpdateListener(private val view: LaurelGoldShaderView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.shader.setFloatUniform("in_time", animation.currentPlayTime / 1000f)
        view.invalidate()
    }
}
