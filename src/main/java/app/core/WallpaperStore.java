package app.core;

/**
 * The store of wallpapers that the launcher's container hands out under this type (theme previews and
 * preferences take it). A theme preview hands the wallpaper tapped in it to the store (ClickActionHandler2
 * 11 reads the preview's store as a WallpaperStoreApi): one store under the two names.
 */
public interface WallpaperStore extends WallpaperStoreApi {
}
