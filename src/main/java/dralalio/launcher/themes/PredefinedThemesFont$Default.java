package dralalio.launcher.themes;

import app.core.ThemeFont;

/** The default font of a predefined theme (serial name "default"); one instance. */
public final class PredefinedThemesFont$Default implements ThemeFont {
    public static final PredefinedThemesFont$Default INSTANCE = new PredefinedThemesFont$Default();

    private PredefinedThemesFont$Default() {
    }
}
