/*
 * Draws a gold laurel effect by filling the whole view with a shader paint, but only on
 * hardware-accelerated canvases. After the first layout it renders two square bitmaps the width of
 * the view off the main thread. One is a white laurel and the other a black, vertically flipped
 * copy, and both are bound to the shader together with two background colors. Each layout passes
 * the new size to the shader and redraws. While attached, the view observes the tree's lifecycle,
 * and an animator assigned from outside is paused on detach and resumed on attach or through the
 * AnimatedTarget calls.
 */
package dralalio.launcher.util.animation.surfaceeffects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.core.AnimatedTarget
import app.core.LaurelGoldShader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dralalio.launcher.R

class LaurelGoldShaderView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs), AnimatedTarget {

    /**
     * Assigned from outside; this view only resumes, pauses and drops it, and never creates or
     * starts it.
     */
    var animator: ValueAnimator? = null
    /**
     * The lifecycle the view registered with on attach, kept so that detach removes the observer
     * from that same lifecycle.
     */
    private var attachment: Lifecycle? = null

    val shader = LaurelGoldShader()
    /**
     * The paint shares the shader instance, so uniforms bound later by loadShaderBitmaps appear on
     * the next draw without touching the paint.
     */
    private val paint = Paint().apply { shader = this@LaurelGoldShaderView.shader }

    init {
        // Runs once, after the first layout, so view.width is already set when the bitmaps are
        // sized. checkNotNull throws if the view tree has no lifecycle owner. Later size changes
        // don't rebuild the bitmaps.
        doOnLayout {
            checkNotNull(findViewTreeLifecycleOwner())
                .lifecycleScope
                .launch { loadShaderBitmaps(this@LaurelGoldShaderView) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering needs the tree's lifecycle owner, which must exist by attach time or
        // checkNotNull throws.
        val lifecycle = checkNotNull(findViewTreeLifecycleOwner()).lifecycle
        lifecycle.addObserver(this)
        attachment = lifecycle
        animator?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachment?.removeObserver(this)
        animator?.pause()
        attachment = null
    }

    /**
     * Removes the animator's update listeners and forgets it; a null animator makes this a no-op.
     */
    override fun release() {
        with(animator ?: return) {
            removeAllUpdateListeners()
            animator = null
        }
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    /**
     * drawPaint fills the whole clip with the shader; on a software canvas nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) = when {
        canvas.isHardwareAccelerated -> canvas.drawPaint(paint)
        else -> Unit
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) = super.onLayout(changed, left, top, right, bottom).also {
        // Gives the shader the view's current size in pixels: bounds from 0 to 1080 by 0 to 600
        // give 1080 x 600.
        shader.resize(right - left, bottom - top)
        invalidate()
    }

    companion object {
        // Renders the laurel and its reflection off the main thread and binds them to the shader.
        suspend fun loadShaderBitmaps(view: LaurelGoldShaderView) {
            // Both bitmaps are square, with the view's width as their side; a zero width would
            // make bitmap creation throw.
            val size = view.width
            // Drawing runs on Dispatchers.Default. Each withContext returns to the launching
            // lifecycleScope's dispatcher, so the shader calls and invalidate below run on the
            // main thread.
            val frontBitmap = withContext(Dispatchers.Default) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).applyCanvas {
                    drawColor(Color.TRANSPARENT)
                    drawInset(width, height)
                    drawLaurel(width, height, false)
                }
            }
            val reflectionBitmap = withContext(Dispatchers.Default) {
                createBitmap(size, size).applyCanvas {
                    drawColor(Color.TRANSPARENT)
                    drawInset(width, height)
                    drawLaurel(width, height, true)
                }
            }

            val shader = view.shader
            // CLAMP repeats edge pixels for samples outside the bitmap, and linear filtering
            // smooths scaled sampling.
            shader.setInputShader("in_bitmap", BitmapShader(
                frontBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            ).apply { setFilterMode(BitmapShader.FILTER_MODE_LINEAR) })
            shader.setFloatUniform("in_bitmap_size", frontBitmap.width.toFloat(), frontBitmap.height.toFloat())

            shader.setInputShader("in_bitmap_reflection", BitmapShader(
                reflectionBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            ).apply { setFilterMode(BitmapShader.FILTER_MODE_LINEAR) })
            shader.setFloatUniform("in_bitmap_reflection_size", reflectionBitmap.width.toFloat(), reflectionBitmap.height.toFloat())

            // The background colors are read from resources each time the bitmaps load, so they
            // follow the view context's configuration.
            shader.setColorUniform("in_backgroundColor", view.context.getColor(R.color.purchase_pro_laurel_dark))
            shader.setColorUniform("in_backgroundColor2", view.context.getColor(R.color.purchase_pro_laurel_light))

            // Redraws so the first frame with the bound inputs appears.
            view.invalidate()
        }

        private fun Canvas.drawInset(vw: Int, vh: Int) {
            // For a square bitmap the x offset is 0, and y moves down by vh minus vh/2.25. With vh
            // = 900, half is 400, so the laurel is drawn from y = 500 down.
            val half = vh / 2.25f
            translate((vw - vh) / 2f, vh - half)
        }

        /**
         * Builds one closed outline from fractions of the bitmap size, so the shape scales with
         * the view.
         */
        private fun Canvas.drawLaurel(width: Int, height: Int, mirror: Boolean) = drawPath(
            Path().apply {
                moveTo(0.001f * width, 0.366f * height)
                lineTo(0f * width, 0.227f * height)
                lineTo(0.208f * width, 0.096f * height)
                lineTo(0.184f * width, 0.281f * height)
                lineTo(0.362f * width, 0.355f * height)
                moveTo(0.362f * width, 0.355f * height)
                lineTo(0.319f * width, 0.185f * height)
                lineTo(0.498f * width, 0.062f * height)
                lineTo(0.474f * width, 0.249f * height)
                lineTo(0.652f * width, 0.323f * height)
                moveTo(0.652f * width, 0.323f * height)
                lineTo(0.609f * width, 0.152f * height)
                lineTo(0.791f * width, 0.035f * height)
                lineTo(0.767f * width, 0.216f * height)
                lineTo(0.934f * width, 0.285f * height)
                moveTo(0.934f * width, 0.285f * height)
                lineTo(0.902f * width, 0.116f * height)
                lineTo(1f * width, 0.069f * height)
                lineTo(0.981f * width, 0.151f * height)
                lineTo(0.997f * width, 0.232f * height)
                moveTo(0.997f * width, 0.232f * height)
                lineTo(0.932f * width, 0.187f * height)
                lineTo(0.932f * width, 0.187f * height)
                lineTo(0.873f * width, 0.195f * height)
                lineTo(0.84f * width, 0.306f * height)
                lineTo(0.767f * width, 0.238f * height)
                lineTo(0.767f * width, 0.238f * height)
                lineTo(0.726f * width, 0.242f * height)
                lineTo(0.694f * width, 0.34f * height)
                lineTo(0.619f * width, 0.264f * height)
                lineTo(0.618f * width, 0.277f * height)
                lineTo(0.587f * width, 0.373f * height)
                lineTo(0.516f * width, 0.29f * height)
                lineTo(0.508f * width, 0.302f * height)
                lineTo(0.504f * width, 0.411f * height)
                lineTo(0.432f * width, 0.339f * height)
                lineTo(0.395f * width, 0.38f * height)
                lineTo(0.418f * width, 0.5f * height)
                lineTo(0.379f * width, 0.397f * height)
                lineTo(0.316f * width, 0.456f * height)
                lineTo(0.306f * width, 0.556f * height)
                lineTo(0.236f * width, 0.435f * height)
                lineTo(0.169f * width, 0.537f * height)
                lineTo(0.15f * width, 0.638f * height)
                lineTo(0.087f * width, 0.473f * height)
                lineTo(0f * width, 0.622f * height)
                lineTo(0.001f * width, 0.366f * height)
                close()
            }.apply {
                // The flip maps y to height minus y before the canvas offset is applied. A point
                // at 0.035 of the height lands at 0.965, so the reflection lies lower than the
                // front copy.
                if (mirror) transform(Matrix().apply {
                    setScale(1f, -1f, width / 2f, height / 2f)
                })
            },
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // White marks the front shape and black the reflection. Both are fully opaque
                // because alpha is set to 255 after the color.
                color = if (mirror) Color.BLACK else Color.WHITE
                alpha = (1f * 255).toInt()
            },
        )
    }
}
