package dralalio.launcher.themes;

import app.core.IconCallback;
import app.core.ThemeMode;

/**
 * The settings that a predefined theme applies: mode is its light or dark mode and iconShape its
 * icon shape, each null for none.
 */
public final class ThemeSettings {
    public final ThemeMode mode;
    public final IconCallback iconShape;

    public ThemeSettings(float scale, ThemeMode mode, int iconSizePercentage, IconCallback iconShape, int flags) {
        this.mode = mode;
        this.iconShape = iconShape;
    }
}
