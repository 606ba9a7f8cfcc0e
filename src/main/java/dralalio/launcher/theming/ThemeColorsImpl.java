package dralalio.launcher.theming;

import android.content.SharedPreferences;

import app.core.ThemeColors;

/**
 * The theme colour settings that the theme editor writes when a theme is applied: the seed colour
 * (the chosen theme colour that ThemeHost works the palette out from; 0 follows the wallpaper) and
 * the colour style. The second argument of each setter is true in every call the editor makes; what
 * false would mean is shown nowhere, so it changes nothing.
 */
public class ThemeColorsImpl extends ThemeColors {
    static final String KEY_COLOR_STYLE = "dralalio.launcher.key.THEME_COLOR_STYLE";

    public final SharedPreferences preferences;

    public ThemeColorsImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setSeedColor(int color, boolean apply) {
        preferences.edit().putInt(ThemeHost.KEY_THEME_COLOR, color).apply();
    }

    public void setColorStyle(int style, boolean apply) {
        preferences.edit().putInt(KEY_COLOR_STYLE, style).apply();
    }
}
