package app.core;

/**
 * The home screen's layout setting as the container hands it out (LauncherFactory, ThemeFragmentFactory 3): the
 * theme previews read the tile layout they draw from it.
 */
public interface WallpaperFragment {
    TileData getLayout();
}
