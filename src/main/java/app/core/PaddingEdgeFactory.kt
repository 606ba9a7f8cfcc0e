package app.core

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.RubberBandLayout

/**
 * The list's edge effects hand the overscroll to the rubber band layout around it: a pull stretches the
 * layout, a release lets it spring back, and no glow is drawn.
 */
class PaddingEdgeFactory(val layout: RubberBandLayout) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect = object : EdgeEffect(view.context) {
        // A pull at the bottom edge stretches upwards (positive dy), at the top edge downwards.
        private val sign = if (direction == DIRECTION_BOTTOM) 1 else -1

        override fun onPull(deltaDistance: Float) {
            layout.setOverscroll((sign * deltaDistance * view.height).toInt())
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            onPull(deltaDistance)
        }

        override fun onRelease() {
            layout.animateOverscrollTo(0f, false)
        }

        override fun onAbsorb(velocity: Int) {
            layout.animateOverscrollTo(0f, false)
        }

        override fun draw(canvas: Canvas): Boolean = false
    }
}
