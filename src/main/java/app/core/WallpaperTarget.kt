package app.core

/** Which wallpaper a theme's wallpaper is applied to: the home screen's, the lock screen's, or both. */
enum class WallpaperTarget {
    HOME,
    LOCK,
    BOTH,
}
