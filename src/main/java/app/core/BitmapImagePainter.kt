package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

/**
 * Draws a bitmap's area of srcSize (packed: width high, height low) through Compose's BitmapPainter, with the filter
 * quality set on it (0 none, 1 low, 2 medium, 3 high).
 */
class BitmapImagePainter(@JvmField val image: BitmapImage, private val srcSize: Long) : Painter(), ImagePainter {
    @JvmField var filterQuality: Int = 1
    // Compose's canvas draws only its own Android image bitmap, not another ImageBitmap over the same bitmap.
    private val androidImage = image.bitmap.asImageBitmap()
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = Size((srcSize shr 32).toFloat(), srcSize.toInt().toFloat())

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val quality = when (filterQuality) {
            0 -> FilterQuality.None; 2 -> FilterQuality.Medium; 3 -> FilterQuality.High; else -> FilterQuality.Low
        }
        val painter = BitmapPainter(androidImage, srcSize = IntSize((srcSize shr 32).toInt(), srcSize.toInt()), filterQuality = quality)
        with(painter) { draw(size, alpha, colorFilter) }
    }
}
