package app.core

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

/**
 * The wallpaper loader's scale (ResourceKind.loadWallpaper): coil's transformation that draws the
 * loaded image at [scale] times its size. The scaling itself is a guess; no file shows it.
 */
class ScaleTransformation(private val scale: Float) : Transformation() {
    override val cacheKey: String = "${ScaleTransformation::class.java.name}-$scale"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (input.width * scale).toInt().coerceAtLeast(1)
        val height = (input.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(input, width, height, true)
    }
}
