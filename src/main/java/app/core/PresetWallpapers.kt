package app.core

import android.content.Context
import coil3.request.allowHardware
import coil3.size.Size

/**
 * A wallpaper of the app's collection as the theme editor's source (ViewActionDispatcher 25 makes it
 * from the collection's WallpaperInfo): one class under the names the editor's view model uses.
 */
typealias PresetWallpaperSource = WallpaperSourceArgs

typealias PresetWallpaper = WallpaperSourceArgs

/**
 * Loads the image of a collection wallpaper from its host (pointed at this machine's server by
 * ServerHosts) with the app's image loader. Size 2 asks for the image at its original size, which
 * the editor crops; allowHardware false gives a bitmap that can be drawn on.
 */
suspend fun loadImage(context: Context, wallpaper: PresetWallpaper, size: Int, allowHardware: Boolean): coil3.request.ImageResult {
    val builder = coil3.request.ImageRequest.Builder(context)
        .data(ServerHosts.url(wallpaper.url))
        .memoryCacheKey(wallpaper.id)
        .diskCacheKey(wallpaper.id)
        .allowHardware(allowHardware)
    if (size == 2) {
        builder.size(Size.ORIGINAL)
    }
    return ImageLoaders.get(context).execute(builder.build())
}
