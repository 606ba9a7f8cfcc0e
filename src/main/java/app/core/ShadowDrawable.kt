/*
 * Draws a drawable over a blurred copy of its own alpha. The shadow bitmap is rendered once, on
 * the first draw with non-empty bounds, at size × size pixels. Each draw then scales it to the
 * bounds, offsets it by the blur margin plus dx, dy, and draws the drawable on top. setAlpha fades
 * both layers, and create derives blur and drop from an elevation in dp.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable with a soft shadow under it: the drawable's shape, blurred by blur pixels, in
 * shadowColor and shifted by dx, dy. The shadow is rendered once at size × size pixels and scaled
 * to the bounds.
 */
class ShadowDrawable(
    val drawable: Drawable,
    val blur: Int,
    val dx: Int,
    val dy: Int,
    val shadowColor: Int,
    val size: Int,
) : Drawable() {
    private var shadow: Bitmap? = null
    /**
     * The shift extractAlpha reports for the blur's spread; adding it back lines the shadow up
     * with the shape.
     */
    private val offset = IntArray(2)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var drawAlpha = 255

    private fun renderShadow(): Bitmap {
        val shape = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // This moves the drawable's bounds, which is why draw sets them to the real bounds again
        // before drawing it.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(shape))
        val blurPaint = Paint().apply { maskFilter = BlurMaskFilter(blur.toFloat(), BlurMaskFilter.Blur.NORMAL) }
        return shape.extractAlpha(blurPaint, offset)
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val shadowBitmap = shadow ?: renderShadow().also { shadow = it }
        paint.color = shadowColor
        // Set after color, which also sets alpha. E.g. shadow alpha 128 with drawAlpha 128 gives
        // 64.
        paint.alpha = (shadowColor ushr 24) * drawAlpha / 255
        val save = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        // Maps size pixels onto the bounds, so the offsets scale too; e.g. size 96 into 48 px
        // halves them.
        canvas.scale(bounds.width() / size.toFloat(), bounds.height() / size.toFloat())
        canvas.drawBitmap(shadowBitmap, (offset[0] + dx).toFloat(), (offset[1] + dy).toFloat(), paint)
        canvas.restoreToCount(save)
        drawable.bounds = bounds
        drawable.draw(canvas)
    }

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /** A shadow for an item raised elevationDp above its background: blurred and dropped by the elevation. */
        @JvmStatic
        fun create(drawable: Drawable, context: Context, elevationDp: Float, shadowColor: Int): ShadowDrawable {
            val density = context.resources.displayMetrics.density
            // At least 1 px; e.g. 4dp at density 2.5 gives 10, so blur 20 and drop 10.
            val elevation = Math.max(1, (elevationDp * density).toInt())
            // 96 when neither intrinsic size is positive, as with a drawable that has none.
            val size = Math.max(drawable.intrinsicWidth, drawable.intrinsicHeight).let { if (it > 0) it else 96 }
            return ShadowDrawable(drawable, elevation * 2, 0, elevation, shadowColor, size)
        }
    }
}
