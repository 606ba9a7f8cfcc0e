package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/**
 * A wallpaper of the app's collection: its id ("night-plane"), its category, its author and the
 * author's page (url), and the paths of its thumbnail and full image on the wallpaper server.
 */
@Serializable
data class WallpaperInfo(
    @JvmField val id: String,
    @JvmField val category: String,
    @JvmField val author: String,
    @JvmField val url: String,
    @JvmField val thumbPath: String,
    @JvmField val fullPath: String,
) {
    fun getId(): String = id
}
