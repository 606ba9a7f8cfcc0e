/*
 * Coroutine frame for one ThemeHost.applyTheme call with the captured host, flags, wallpaper id
 * and palette. invoke builds a fresh frame for the given completion through create, then starts it
 * with Unit. label tells the first run (0) from a resume after suspension (1).
 */
package app.core;

import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.theming.WallpaperColorPalette;

/** The coroutine that ThemeTarget.applyTheme launches: one ThemeHost.applyTheme call. */
public final class ApplyThemeLambda extends SuspendLambdaBase implements ContinuationInterface {
    public final ThemeHost host;
    public final boolean reloadWallpaper;
    public final boolean notifyAlways;
    public final Integer wallpaperId;
    public final WallpaperColorPalette wallpaperPalette;
    private int label;

    public ApplyThemeLambda(ThemeHost host, boolean reloadWallpaper, boolean notifyAlways, Integer wallpaperId,
                            WallpaperColorPalette wallpaperPalette, Continuation2 completion) {
        super(2, completion);
        this.host = host;
        this.reloadWallpaper = reloadWallpaper;
        this.notifyAlways = notifyAlways;
        this.wallpaperId = wallpaperId;
        this.wallpaperPalette = wallpaperPalette;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new ApplyThemeLambda(host, reloadWallpaper, notifyAlways, wallpaperId, wallpaperPalette, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ApplyThemeLambda) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A resumed frame only rethrows a failed result; the theme call has already been made.
        if (label != 0) {
            AppUtils.throwIfFailed(result);
            return Unit.INSTANCE;
        }
        AppUtils.throwIfFailed(result);
        // label is set before the call, so a resume after suspension takes the branch above and
        // does not call applyTheme a second time.
        label = 1;
        // The call's result, or the suspension marker when it suspends and resumes this frame.
        return host.applyTheme(reloadWallpaper, notifyAlways, wallpaperId, wallpaperPalette, this);
    }
}
