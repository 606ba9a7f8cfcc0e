package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** Where a theme preview's chosen wallpaper goes (ClickActionHandler2 11: a tap on a wallpaper selects it). */
public interface WallpaperStoreApi {
    void select(WallpaperInfo wallpaper);
}
