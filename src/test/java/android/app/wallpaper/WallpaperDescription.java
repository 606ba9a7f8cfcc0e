package android.app.wallpaper;

/**
 * Stand-in for the API 36 platform class that Robolectric's ShadowWallpaperManager names in a
 * method signature: the SDK 35 android-all jar the tests run on lacks it, so without this class
 * WallpaperManager cannot be loaded under Robolectric. Nothing calls it.
 */
public final class WallpaperDescription {
}
