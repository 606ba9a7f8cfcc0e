package app.core;

/** The wallpaper's size, from the display's metrics (ServiceFactory3 16). */
public final class WallpaperDimensions {
    public final DisplayMetricsProvider metrics;

    public WallpaperDimensions(DisplayMetricsProvider metrics) {
        this.metrics = metrics;
    }
}
