package app.core

import android.os.Parcelable

/**
 * Where the theme editor takes its wallpaper from; handed to it as the "arg_wallpaper_source"
 * argument.
 */
sealed interface WallpaperSource : Parcelable, WallpaperItem {
    companion object {
        /** The wallpaper the user has set (EventDispatcher's settings entry). */
        @JvmField
        val kind: WallpaperSource = UserWallpaperSource
    }
}
