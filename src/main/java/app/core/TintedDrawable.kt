package app.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable (already tinted by its caller) drawn to the full bounds at the given opacity:
 * transparency 0.62 draws it at 62 % of its alpha.
 */
class TintedDrawable(val drawable: Drawable?, val transparency: Float) : Drawable() {
    private var alpha = 255

    override fun draw(canvas: Canvas) {
        val inner = drawable ?: return
        inner.bounds = bounds
        inner.alpha = (alpha * transparency).toInt()
        inner.draw(canvas)
    }

    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
