package dralalio.launcher.theming.wallpaper.management;

/** The type under which the wallpaper module of the container (ValueConverter 18) registers the wallpaper repository. */
public interface WallpaperManager2 {
}
