package app.core;

/** Where the wallpaper files are kept (a DI key that the wallpaper loader is built with). */
public interface WallpaperFileStore {
}
