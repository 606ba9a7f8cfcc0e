package app.core

import android.app.WallpaperColors

/** The wallpaper as last seen: its main colours (null while unknown) and the system's colour details with their hints. */
class WallpaperSnapshot(@JvmField val colors: List<Int>?, @JvmField val details: WallpaperColors)
