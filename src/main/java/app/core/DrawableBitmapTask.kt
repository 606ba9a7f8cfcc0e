package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

/** The background block of ThemeCardViewHolder.applyBackground: the drawable rasterised at its own size. */
class DrawableBitmapTask(private val drawable: Drawable, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap = drawable.toBitmap()
}
