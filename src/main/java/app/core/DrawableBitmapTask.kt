package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The background block of ThemeCardViewHolder.applyBackground: the drawable rasterised at its own size, or at one
 * pixel when it has none (a colour, as a theme card's background is).
 */
class DrawableBitmapTask(private val drawable: Drawable, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap =
        drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))
}
