package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * Preferences that hold JSON values, read and written with the codec, as the DI container builds them (ServiceFactory 10).
 * They are the container's WallpaperStore (ActionDispatcher9 files that type with ServiceFactory 10): a wallpaper that
 * a theme preview selects is kept as JSON.
 */
public final class JsonPreferences implements WallpaperStore {
    static final String KEY_SELECTED_WALLPAPER = "dralalio.launcher.key.SELECTED_WALLPAPER";

    public final SharedPreferences sharedPreferences;
    public final JsonCodec jsonCodec;

    public JsonPreferences(SharedPreferences sharedPreferences, JsonCodec jsonCodec) {
        this.sharedPreferences = sharedPreferences;
        this.jsonCodec = jsonCodec;
    }

    @Override
    public void select(WallpaperInfo wallpaper) {
        sharedPreferences.edit().putString(KEY_SELECTED_WALLPAPER, jsonCodec.encode(WallpaperInfo.Companion.serializer(), wallpaper)).apply();
    }
}
