package dralalio.launcher.theming;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppScope;
import app.core.ColorPalette2;
import app.core.IconTheme2;
import app.core.JsonCodec;
import app.core.ThemeEditor;

/** The theme repository's dependencies, as the DI container builds it (ServiceFactory2 7). */
public final class ThemeRepository {
    public final AppScope scope;
    public final Context context;
    public final SharedPreferences preferences;
    public final ColorPalette2 colorPalette;
    public final JsonCodec jsonCodec;
    public final IconTheme2 iconTheme;
    public final ThemeEditor themeEditor;

    public ThemeRepository(AppScope scope, Context context, SharedPreferences preferences, ColorPalette2 colorPalette, JsonCodec jsonCodec, IconTheme2 iconTheme, ThemeEditor themeEditor) {
        this.scope = scope;
        this.context = context;
        this.preferences = preferences;
        this.colorPalette = colorPalette;
        this.jsonCodec = jsonCodec;
        this.iconTheme = iconTheme;
        this.themeEditor = themeEditor;
    }

    /**
     * The compiled suspend call that ThemeSuspendLambda re-enters (its frame carries the state); the
     * step it resumes is not shown by any file, so it ends at once.
     */
    public Object loadTheme(Object first, Object second, app.core.ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }

    /** Applies the theme with [palette] (IconResolveCoroutine.applyWallpaperPalette): the theme host's applyTheme. */
    public void applyPalette(boolean deepUpdate, boolean preferPreferredIcon, Integer surface, WallpaperColorPalette palette) {
        app.core.ThemeTarget.applyTheme(org.koin.java.KoinJavaComponent.get(app.core.ThemeTarget.class), deepUpdate, preferPreferredIcon, surface, palette, 0);
    }
}
