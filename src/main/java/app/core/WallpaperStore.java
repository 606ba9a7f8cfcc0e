package app.core;

/** The store of wallpapers that the launcher's container hands out under this type (theme previews and preferences take it). */
public interface WallpaperStore {
}
