package app.core;

import java.util.Objects;

/**
 * Cache key for a theme palette: the wallpaper id, the system accent (0 without dynamic color),
 * the wallpaper's colours and the wallpaper mode.
 */
public final class ThemeKey {
    public final int wallpaperId;
    public final int systemAccent;
    public final Object wallpaperColors;
    public final Object wallpaperMode;

    public ThemeKey(int wallpaperId, int systemAccent, Object wallpaperColors, Object wallpaperMode) {
        this.wallpaperId = wallpaperId;
        this.systemAccent = systemAccent;
        this.wallpaperColors = wallpaperColors;
        this.wallpaperMode = wallpaperMode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ThemeKey)) {
            return false;
        }
        ThemeKey k = (ThemeKey) other;
        return wallpaperId == k.wallpaperId && systemAccent == k.systemAccent
                && Objects.equals(wallpaperColors, k.wallpaperColors) && Objects.equals(wallpaperMode, k.wallpaperMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(wallpaperId, systemAccent, wallpaperColors, wallpaperMode);
    }
}
