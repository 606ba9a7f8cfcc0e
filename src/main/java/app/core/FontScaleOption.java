package app.core;

import dralalio.launcher.R;

/**
 * The main font's scales that the font scale chooser offers (FontScaleAction), each with its label. The values are
 * Android's own font scale steps (the strings name the same four: small, default, large, largest).
 */
public enum FontScaleOption {
    SMALL(0.85f, R.string.font_scale_small),
    DEFAULT(1f, R.string.font_scale_default),
    LARGE(1.15f, R.string.font_scale_large),
    LARGEST(1.3f, R.string.font_scale_largest);

    /** The options in the order the chooser lists them. */
    public static final FontScaleOption[] OPTIONS = values();

    public final float scale;
    public final int labelRes;

    FontScaleOption(float scale, int labelRes) {
        this.scale = scale;
        this.labelRes = labelRes;
    }
}
