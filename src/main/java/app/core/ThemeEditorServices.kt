package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Reloads the home screen, so that it shows a theme that was just applied. */
interface LauncherReloader {
    fun reload()
}

/** The dock as the container hands it out; the theme editor hears its callbacks. */
interface DockService

/** The wallpaper's events that screens listen to (WallpaperEventsImpl). */
interface WallpaperEvents

/** The wallpaper events, told by whoever changes the wallpaper (the theme editor, when it applies one). */
class WallpaperEventsImpl : WallpaperEvents {
    /** Emits true each time the wallpaper was changed. */
    @JvmField
    val wallpaperChanged = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
