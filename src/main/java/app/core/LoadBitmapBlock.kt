package app.core

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

/** The block that takes a drawable resource (pageIndex) at key by key pixels from the bitmap cache, on a background dispatcher. */
class LoadBitmapBlock(private val cache: BitmapCache, private val pageIndex: Int, private val key: Int) : suspend (CoroutineScope) -> Drawable {
    override suspend fun invoke(scope: CoroutineScope): Drawable = cache.getDrawable(pageIndex, key)
}
