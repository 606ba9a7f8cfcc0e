package app.core;

/** The origin of a theme made from a predefined one: that theme's id, which ThemeMapper stores as the payload. */
public final class PredefinedTheme implements ThemeProvenance {
    public final String themeId;

    public PredefinedTheme(String themeId) {
        this.themeId = themeId;
    }
}
