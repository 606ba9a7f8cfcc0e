package app.core;

/** The store of the wallpaper tables, resolved from the app's container. */
public interface WallpaperStore2 {
}
