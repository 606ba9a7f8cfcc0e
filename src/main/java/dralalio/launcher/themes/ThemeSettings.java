package dralalio.launcher.themes;

import app.core.IconCallback;
import app.core.ThemeMode;

/**
 * The settings that a predefined theme applies: mode is its light or dark mode (light by default) and iconShape
 * its icon shape, null for none.
 */
public final class ThemeSettings {
    /** What its serializers (SerializerFactory2) load first. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final ThemeMode mode;
    public final IconCallback iconShape;
    /** The scale of the home screen's top padding in the theme's preview. */
    public final float topPaddingScale;
    /** The preview's options (the theme's flags). */
    public final Object previewOptions;
    /** No theme of the catalogue sets its labels, so each follows the user's setting. */
    public final LabelVisibility labelVisibility = LabelVisibility.FOLLOW_SETTING;

    public ThemeSettings(float scale, ThemeMode mode, int iconSizePercentage, IconCallback iconShape, int flags) {
        // A mode left to its default (null, as the catalogue passes it under its defaults mask) is light: the theme
        // cards inflate every theme by its mode, and ThemeItemsLoader makes a light palette for any mode but dark.
        this.mode = mode != null ? mode : ThemeMode.LIGHT;
        this.iconShape = iconShape;
        this.topPaddingScale = scale;
        this.previewOptions = flags;
    }
}
