package app.core;

import dralalio.launcher.theming.ThemeHost;

/**
 * Holds one ThemeHost that cannot be replaced after construction.
 */
public class ThemeHolder {
    public static final ThemeFactory Companion = new ThemeFactory();
    public final ThemeHost theme;
    /** Where the held theme comes from, resolved once (TaskDispatcher4 4). */
    public final ThemeOriginRef database = new ThemeOriginRef();

    public ThemeHolder(ThemeHost themeHost) {
        this.theme = themeHost;
    }
}
