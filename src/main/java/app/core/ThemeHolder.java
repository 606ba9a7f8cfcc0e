package app.core;

import dralalio.launcher.theming.ThemeHost;

/**
 * Holds one ThemeHost that cannot be replaced after construction.
 */
public class ThemeHolder {
    public static final ThemeFactory Companion = new ThemeFactory();
    public final ThemeHost theme;

    public ThemeHolder(ThemeHost themeHost) {
        this.theme = themeHost;
    }
}
