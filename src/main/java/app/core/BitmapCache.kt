package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * Drawables of the app's resources as bitmaps of a given size, kept once made (the container hands it
 * out; the purchase screen and the paywall load their icons through it).
 */
class BitmapCache(private val context: Context) {
    private val drawables = ConcurrentHashMap<String, Drawable>()

    /** The drawable [resId] drawn into a [size] by [size] bitmap. */
    fun getDrawable(resId: Int, size: Int): Drawable = drawables.getOrPut("$resId/$size") {
        val drawable = context.getDrawable(resId) ?: throw IllegalArgumentException("No drawable $resId")
        BitmapDrawable(context.resources, drawable.toBitmap(size, size))
    }

    /**
     * A review's author image cut to [shape], with the publication's logo (when the review has one) in
     * its lower right quarter.
     */
    fun getReviewIcon(review: ReviewData, shape: IconShape): Drawable = drawables.getOrPut("review/${review.resId}/${review.secondaryResId}/$shape") {
        val size = context.resources.getDimensionPixelSize(dralalio.launcher.R.dimen.medium_icon_size)
        val author = (context.getDrawable(review.resId) ?: throw IllegalArgumentException("No drawable ${review.resId}")).toBitmap(size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bounds = RectF(0f, 0f, size.toFloat(), size.toFloat())
        val clip = Path()
        when (shape) {
            IconShape.CIRCLE -> clip.addOval(bounds, Path.Direction.CW)
            IconShape.SQUIRCLE -> clip.addRoundRect(bounds, size * 0.4f, size * 0.4f, Path.Direction.CW)
            IconShape.ROUNDED_SQUARE -> clip.addRoundRect(bounds, size * 0.2f, size * 0.2f, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(clip)
        canvas.drawBitmap(author, 0f, 0f, null)
        canvas.restore()
        if (review.secondaryResId != 0) {
            val logo = context.getDrawable(review.secondaryResId)
            if (logo != null) {
                logo.setBounds(size / 2, size / 2, size, size)
                logo.draw(canvas)
            }
        }
        BitmapDrawable(context.resources, bitmap)
    }
}
