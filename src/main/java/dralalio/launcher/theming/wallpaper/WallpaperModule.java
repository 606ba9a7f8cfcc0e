package dralalio.launcher.theming.wallpaper;

/** The type under which the wallpaper module of the container (ValueConverter 18) registers the wallpaper controller. */
public interface WallpaperModule {
}
