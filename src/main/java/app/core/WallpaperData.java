package app.core;

/**
 * A wallpaper's image as data (DrawableWallpaperData): read gives its bytes, suspending with cont.
 * DrawableWallpaperData names it WallpaperSource; that name is the theme editor's sealed argument.
 */
public interface WallpaperData {
    Object read(Resumable cont);
}
