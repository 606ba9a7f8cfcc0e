package app.core;

import java.util.List;

/** The variation settings of a font: one Compose FontVariation.Setting per axis, in order. */
public final class FontVariations {
    public final List axes;

    public FontVariations(List axes) {
        this.axes = axes;
    }
}
