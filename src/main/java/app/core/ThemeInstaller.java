package app.core;

/**
 * Bound by the screens' module (SetupActions 6, ScreenDefinitions 13) as a singleton, made new with nothing to hand it.
 * The wallpaper collection asks it once to install the default theme (WallpaperDialogStep 1); it keeps the theme last
 * installed.
 */
public final class ThemeInstaller {
    public Object installed;

    /** Installs the request's theme; nothing waits, so continuation is not suspended. */
    public Object install(ThemeRequest request, kotlin.coroutines.Continuation<?> continuation) {
        installed = request.theme;
        return Unit.INSTANCE;
    }
}
