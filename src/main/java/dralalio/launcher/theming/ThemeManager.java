package dralalio.launcher.theming;

import android.content.Context;

import app.core.ListenerRegistry2;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's theme as the settings sheets, the theme files clean-up and the accent chooser reach
 * it; ThemeHost is the one implementation.
 */
public abstract class ThemeManager {
    /** Told when the mode or the palette changes. */
    public final ListenerRegistry2 listeners = new ListenerRegistry2();
    /** The folder the theme files are kept in. */
    public final Lazy<File> themesDir;

    protected ThemeManager(Context context) {
        this.themesDir = LazyKt.lazy(() -> new File(context.getFilesDir(), "themes"));
    }

    /** The palette the app is drawn with now. */
    public abstract ColorPalette currentPalette();

    /** The wallpaper colours that palette was worked out from. */
    public abstract WallpaperColorPalette getWallpaperPalette();

    /** The chosen theme colour, 0 when none. */
    public abstract int colorOverride();

    /** The background mode setting: 1 light, 2 dark, anything else follows the wallpaper. */
    public abstract int backgroundColorMode();

    /** Whether the black variant stands for the dark theme. */
    public abstract boolean getUseBlackForDark();

    /** Saves color as the theme colour (0 for none) and applies the theme with it. */
    public abstract void applyAccentColor(int color, boolean notifyAlways);
}
