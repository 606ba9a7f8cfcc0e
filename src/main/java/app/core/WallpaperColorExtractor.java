package app.core;

/** Takes the colours of a wallpaper (ServiceFactory3 15 builds it with nothing). */
public final class WallpaperColorExtractor {
}
