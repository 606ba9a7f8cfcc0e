/*
 * Builds a stored entity from a wallpaper reference and saves it, or deletes one by name, through
 * the wrapped setting source on the IO dispatcher. Exceptions come back as a failed Result rather
 * than being thrown.
 */
package app.core

import kotlin.Unit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperItemMapper(private val source: WallpaperSetting) : WallpaperStore {

    /**
     * toEntity runs inside runCatching, so a failed cast there also ends as a failure.
     */
    override suspend fun save(wallpapers: WallpaperRef): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { source.save(toEntity(wallpapers)) }
    }

    override suspend fun delete(name: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { source.delete(name) }
    }

    private fun toEntity(wallpapers: WallpaperRef): WallpaperEntity {
        val type = when (wallpapers) {
            is ExternalWallpaper -> WallpaperType.EXTERNAL_WALLPAPER
            is CollectionWallpaper -> WallpaperType.WALLPAPER_COLLECTION
            is ThemeWallpaper -> WallpaperType.THEME_WALLPAPER
            is UserWallpaper -> WallpaperType.USER_WALLPAPER
        }
        val name = wallpapers.name
        val typeKey = type.key
        // Collection and theme references must hold the matching model type, or the cast throws.
        val ref = when (wallpapers) {
            is ExternalWallpaper -> wallpapers.value.toString()
            is CollectionWallpaper -> (wallpapers.ref.value as WallpaperCollection).id
            is ThemeWallpaper -> (wallpapers.ref.value as WallpaperTheme).id
            is UserWallpaper -> wallpapers.ref.toString()
        }
        val marked = wallpapers is ThemeWallpaper && wallpapers.marked
        var resourceId = Random.nextInt()
        // Bits 0x2a are reserved for marked theme wallpapers; other ids must not carry all of them.
        if (marked) {
            resourceId = resourceId or 0x2a
        } else if (resourceId and 0x2a == 42) {
            // The unsigned remainder picks one of six masks, each clearing at least one reserved
            // bit and every bit above the sixth, leaving 0..63; for example, 42 gives remainder 0,
            // mask 61, result 40.
            val mask = when (resourceId.toUInt() % 6u) {
                0u -> 61
                1u -> 55
                2u -> 31
                3u -> 53
                4u -> 23
                5u -> 21
                else -> error("could not generate resource id")
            }
            resourceId = resourceId and mask
        }
        return WallpaperEntity(0, name, typeKey, ref, resourceId, null)
    }
}
