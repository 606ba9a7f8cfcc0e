/*
 * Plays a circular reveal once. It builds a RevealView whose paint and view share one shadow
 * shader, attaches it to the parent, starts its animator, suspends until that ends, then removes
 * the view again. Removal sits in a finally block, so the view leaves the parent even when the
 * wait throws.
 */
package app.core

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.core.AnimatorAwait as AudioHolder

class CircularRevealAnimation(
    private val parent: ViewGroup,
    private val elevation: Float,
    private val startRadius: Float,
    private val endRadius: Float,
    private val shadowOffset: Float,
    private val duration: Long,
    private val shadowRadius: Int,
    private val shadowColor: Int
) {
    suspend fun invokeSuspend() {
        val context = parent.context
        val revealView = RevealView(context)
        revealView.elevation = elevation

        val shader = ShaderBuilder(shadowRadius)
        // Keep the RGB of the shadow color with about half alpha
        val color = shadowColor and 0x00FFFFFF or 0x7F000000
        shader.setColor(color)
        shader.setOffset(0.0f)
        shader.prepare()

        val gradient = shader.gradient
        val shadowOffset2 = shadowOffset
        // The two stops hold zero sizes at progress 0.0 and shadowOffset on both values at 1.0.
        gradient.setStops(
            SizeAtProgress(0.0f, 0.0f, 0.0f),
            SizeAtProgress(1.0f, shadowOffset2, shadowOffset2)
        )

        val r1 = startRadius
        val r2 = endRadius
        shader.setRadii(r1, r2)

        revealView.startRadius = r1
        revealView.endRadius = r2
        revealView.shader = shader

        val animator: ValueAnimator = revealView.animator
        val durationMs: Long = duration

        AudioHolder.applyDuration(animator, durationMs)

        val builder = revealView.paint
        builder.shader = shader

        // Both -1 values equal ViewGroup.LayoutParams.MATCH_PARENT, so the view covers the whole
        // parent.
        parent.addView(revealView, -1, -1)

        // An animator that is already running gets no second listener and is not restarted.
        if (!animator.isRunning) {
            val newCont = ProgressSource.shared.nextInt()
            val reg = RevealUpdateListener(revealView, newCont)
            animator.addUpdateListener(reg)
            animator.start()
        }

        // Suspends until the animation has finished
        try {
            AudioHolder.awaitEnd(animator)
        } finally {
            parent.removeView(revealView)
        }
    }
}
