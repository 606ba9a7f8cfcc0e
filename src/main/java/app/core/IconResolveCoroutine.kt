/*
 * Resolves an item's icon by first reading a stored encoded bitmap from the holder's icon
 * database, unless a refresh is forced. If nothing usable is stored, it builds the icon with
 * InlineTransformer on Dispatchers.Default. When no refresh is forced, a newly built icon is
 * written back by launching IconStoreTask in the caller's scope. resolveIcon runs IconResolveTask
 * in the given context, and applyWallpaperPalette passes its arguments straight to
 * ThemeRepository.applyPalette.
 */
package app.core

import android.database.SQLException
import android.graphics.BitmapFactory
import androidx.room.util.performBlocking
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.ThemeRepository
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun resolveIcon(
    context: ExecutionContext, db: BaseDatabase, forceRefresh: Boolean, preferPreferredIcon: Boolean,
    fetchBlock: ActionFunction
) = withContext(context, IconResolveTask(db, forceRefresh, preferPreferredIcon, fetchBlock))

suspend fun loadThemeIcon(
    scope: CoroutineScope,
    holder: Presenter,
    item: ShortcutAction2,
    forceRefresh: Boolean,
    preferPreferredIcon: Boolean
): IconBitmap? {
    // The stored icon is used first unless a refresh is forced
    if (!forceRefresh) {
        val appKey = item.key.id
        val db = holder.iconStore.database

        val ptr = try {
            if (preferPreferredIcon)
                // The second query argument chooses which stored variant is read: 15 when the
                // preferred icon is wanted, otherwise 13.
                performBlocking(db, true, false, IconBlobQuery(appKey, 15)) as ByteArray?
            else
                performBlocking(db, true, false, IconBlobQuery(appKey, 13)) as ByteArray?
        } catch (e: SQLException) {
            // A database error is logged and treated as "no stored icon", so control falls through
            // to the pipeline.
            ErrorLogger.log(e)
            null
        }

        // Empty blobs, and bytes the decoder rejects, also count as missing.
        val fromDb = ptr
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    BitmapFactory.decodeByteArray(it, 0, it.size, null)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            ?.let(::IconBitmap)

        if (fromDb != null) {
            return fromDb
        }
    }

    // This cast throws ClassCastException if the holder's controller is not an ActionController.
    val injection = holder.controller as ActionController
    val shapeManager = injection.shapeManager()
    val callback = IconShape.current()

    val fromPipeline = withContext(
        Dispatchers.Default,
        InlineTransformer(item, holder, shapeManager, callback, preferPreferredIcon, forceRefresh)
    )

    // Launching the store task in scope means the caller gets the icon without waiting for the
    // write.
    if (fromPipeline != null && !forceRefresh) {
        scope.launch(block = IconStoreTask(fromPipeline, item, preferPreferredIcon, holder))
    }

    return fromPipeline
}

suspend fun applyWallpaperPalette(
    controller: ThemeRepository,
    deepUpdate: Boolean,
    preferPreferredIcon: Boolean,
    surface: Int?,
    palette: WallpaperColorPalette
) {
    controller.applyPalette(deepUpdate, preferPreferredIcon, surface, palette)
}
