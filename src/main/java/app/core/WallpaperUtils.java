package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/** The wallpaper's main colour (LauncherWorker 21), 0 when the system names none. */
public final class WallpaperUtils {
    private WallpaperUtils() {
    }

    public static int wallpaperColor(WallpaperManager manager) {
        WallpaperColors colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        return colors == null ? 0 : colors.getPrimaryColor().toArgb();
    }
}
