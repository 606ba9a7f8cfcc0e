package app.core;

import dralalio.launcher.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The predefined sizes of the main font: its scale factor and the label the font dialog shows for
 * it (the dialog labels the stored scale with the closest one).
 */
public enum FontScale {
    SMALL(0.85f, R.string.font_scale_small),
    DEFAULT(1.0f, R.string.font_scale_default),
    LARGE(1.15f, R.string.font_scale_large),
    LARGEST(1.3f, R.string.font_scale_largest);

    public static final List<FontScale> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final float factor;
    public final int labelRes;

    FontScale(float factor, int labelRes) {
        this.factor = factor;
        this.labelRes = labelRes;
    }
}
