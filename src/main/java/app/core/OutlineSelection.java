package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Arrays;
import java.util.Objects;

/** The OUTLINE Anycons style with its chosen fillType and thickness; the options are also its variant list. */
public final class OutlineSelection extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Outline.FillType fillType;
    public final AnyconsConfig.Outline.Thickness thickness;

    public OutlineSelection(AnyconsConfig.Outline.FillType fillType, AnyconsConfig.Outline.Thickness thickness) {
        super(AnyconsStyle.OUTLINE, Arrays.asList(fillType, thickness), true, true, 48);
        this.fillType = fillType;
        this.thickness = thickness;
    }

    /** Kotlin's data-class copy: bit 1 of mask keeps this fillType, bit 2 keeps this thickness. */
    public static OutlineSelection copy$default(OutlineSelection self, AnyconsConfig.Outline.FillType fillType, AnyconsConfig.Outline.Thickness thickness, int mask) {
        return new OutlineSelection((mask & 1) != 0 ? self.fillType : fillType, (mask & 2) != 0 ? self.thickness : thickness);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutlineSelection o && fillType == o.fillType && thickness == o.thickness;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fillType, thickness);
    }

    public static final class Companion {
    }
}
