package dralalio.launcher.theming.wallpaper.management

import android.app.WallpaperManager
import android.content.Context
import app.core.SuggestionEngine
import app.core.UserWallpaperKey
import app.core.WallpaperTarget
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets one of the user's own wallpapers (a file of the user wallpapers folder, SuggestionEngine) as
 * the device's wallpaper for the home screen, the lock screen or both.
 */
class UserWallpaperManager(private val context: Context, private val store: SuggestionEngine) {

    /** A file that is missing or that the system refuses comes back as a PersistenceError. */
    suspend fun saveWallpaper(key: UserWallpaperKey, target: WallpaperTarget): Result<Unit> = withContext(Dispatchers.IO) {
        val flags = when (target) {
            WallpaperTarget.HOME -> WallpaperManager.FLAG_SYSTEM
            WallpaperTarget.LOCK -> WallpaperManager.FLAG_LOCK
            WallpaperTarget.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        try {
            File(store.wallpapersDir(), key.uuid.toString()).inputStream().use {
                WallpaperManager.getInstance(context).setStream(it, null, true, flags)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(WallpaperException.PersistenceError(e))
        }
    }
}
