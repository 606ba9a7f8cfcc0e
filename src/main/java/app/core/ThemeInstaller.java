package app.core;

/**
 * Bound by the screens' module (SetupActions 6, ScreenDefinitions 13) as a singleton, made new with nothing to hand it.
 * The wallpaper collection asks it once to install the default theme and icon theme (WallpaperDialogStep 1); it keeps
 * the theme and icon theme last installed.
 */
public final class ThemeInstaller {
    public Object installed;
    public Object installedIconTheme;

    /** Installs the request's theme and icon theme; nothing waits, so continuation is not suspended. */
    public Object install(ThemeRequest request, kotlin.coroutines.Continuation<?> continuation) {
        installed = request.theme;
        installedIconTheme = request.iconTheme;
        return Unit.INSTANCE;
    }
}
