package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** The wallpaper collection as the wallpapers host lists it (its wallpapers' serializer: TypedProvider 19). */
@Serializable
data class WallpaperCollectionManifest(@JvmField val wallpapers: List<WallpaperInfo>)
