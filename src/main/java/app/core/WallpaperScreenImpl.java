package app.core;

/**
 * The screens' module's WallpaperScreen (SetupActions 6, ScreenDefinitions 12), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class WallpaperScreenImpl implements WallpaperScreen {
}
