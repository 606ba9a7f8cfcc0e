package app.core

import android.graphics.drawable.Drawable
import kotlinx.coroutines.sync.withLock

/** One icon that a thumbnail list draws (ThumbnailLoadCoroutine.loadThumbnails): its place and how it is loaded. */
interface DrawableSpec {
    val order: Int

    suspend fun load(): Drawable?
}

/**
 * Draws the icon at place order with creator: under the creator's lock, as its own draws run, so one creator
 * draws one icon at a time.
 */
suspend fun drawIcon(creator: IconDrawableCreator, order: Int, load: suspend () -> Drawable?): Drawable? =
    creator.dispatcher.withLock { load() }
