package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * The view that a circular reveal lays over its parent (CircularRevealAnimation): animator runs from 0 to
 * 1, and each frame draws the disc of shader (paint's shader) from the view's centre, its radius between
 * startRadius and endRadius at that progress.
 */
class RevealView(context: Context) : View(context) {
    var startRadius = 0f
    var endRadius = 0f
    var shader: ShaderBuilder? = null
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val progress = animator.animatedFraction
        shader?.update(progress, width / 2f, height / 2f)
        canvas.drawPaint(paint)
    }
}
