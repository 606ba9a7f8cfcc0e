package app.core;

import dralalio.launcher.theming.ThemeHost;

/** The app's theme holder as the container makes it: the theme and its state (what WallpaperController follows). */
public class DefaultThemeHolder extends ThemeHolder {
    public final ThemeState state;

    public DefaultThemeHolder(ThemeHost theme, ThemeState state) {
        super(theme);
        this.state = state;
    }
}
