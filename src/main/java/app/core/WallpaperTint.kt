package app.core

/**
 * The wallpaper tint outside the favorites (the global settings page shows its switch only when the
 * tint is available). No file shows a device or setting that rules it out, so it is always available.
 */
object WallpaperTint {
    @JvmStatic
    fun isUnavailable(): Boolean = false
}
