package dralalio.launcher.themes;

import app.core.ThemeFont;

/** The pro font of a predefined theme (serial name "neo"); one instance. */
public final class PredefinedThemesFont$Pro implements ThemeFont {
    public static final PredefinedThemesFont$Pro INSTANCE = new PredefinedThemesFont$Pro();

    private PredefinedThemesFont$Pro() {
    }
}
