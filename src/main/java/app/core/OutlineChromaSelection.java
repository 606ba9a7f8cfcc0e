package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Arrays;
import java.util.Objects;

/** The OUTLINE_CHROMA Anycons style with its chosen thickness and palette; the options are also its variant list. */
public final class OutlineChromaSelection extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.OutlineChroma.Thickness thickness;
    public final AnyconsConfig.OutlineChroma.ColorPalette palette;

    public OutlineChromaSelection(AnyconsConfig.OutlineChroma.Thickness thickness, AnyconsConfig.OutlineChroma.ColorPalette palette) {
        super(AnyconsStyle.OUTLINE_CHROMA, Arrays.asList(thickness, palette), true, true, 48);
        this.thickness = thickness;
        this.palette = palette;
    }

    /** Kotlin's data-class copy: bit 1 of mask keeps this thickness, bit 2 keeps this palette. */
    public static OutlineChromaSelection copy$default(OutlineChromaSelection self, AnyconsConfig.OutlineChroma.Thickness thickness, AnyconsConfig.OutlineChroma.ColorPalette palette, int mask) {
        return new OutlineChromaSelection((mask & 1) != 0 ? self.thickness : thickness, (mask & 2) != 0 ? self.palette : palette);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutlineChromaSelection o && thickness == o.thickness && palette == o.palette;
    }

    @Override
    public int hashCode() {
        return Objects.hash(thickness, palette);
    }

    public static final class Companion {
    }
}
