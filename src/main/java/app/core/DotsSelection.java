package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Arrays;
import java.util.Objects;

/** The DOTS Anycons style with its chosen shape and palette; the options are also its variant list. */
public final class DotsSelection extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Dots.Shape shape;
    public final AnyconsConfig.Dots.ColorPalette palette;

    public DotsSelection(AnyconsConfig.Dots.Shape shape, AnyconsConfig.Dots.ColorPalette palette) {
        super(AnyconsStyle.DOTS, Arrays.asList(shape, palette), true, true, 48);
        this.shape = shape;
        this.palette = palette;
    }

    /** The palette under the name the icon drawer reads it by. */
    public AnyconsConfig.Dots.ColorPalette getColorPalette() {
        return palette;
    }

    /** Kotlin's data-class copy: bit 1 of mask keeps this shape, bit 2 keeps this palette. */
    public static DotsSelection copy$default(DotsSelection self, AnyconsConfig.Dots.Shape shape, AnyconsConfig.Dots.ColorPalette palette, int mask) {
        return new DotsSelection((mask & 1) != 0 ? self.shape : shape, (mask & 2) != 0 ? self.palette : palette);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DotsSelection o && shape == o.shape && palette == o.palette;
    }

    @Override
    public int hashCode() {
        return Objects.hash(shape, palette);
    }

    public static final class Companion {
    }
}
