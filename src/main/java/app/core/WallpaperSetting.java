package app.core;

/** The database's store of the wallpaper setting. */
public abstract class WallpaperSetting {
}
