package dralalio.launcher.themes;

import app.core.IconCallback;
import app.core.ThemeMode;

/**
 * The settings that a predefined theme applies: mode is its light or dark mode and iconShape its
 * icon shape, each null for none.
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
        this.mode = mode;
        this.iconShape = iconShape;
        this.topPaddingScale = scale;
        this.previewOptions = flags;
    }
}
