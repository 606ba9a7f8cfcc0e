package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Arrays;
import java.util.Objects;

/** The MATERIAL Anycons style with its chosen shade and thickness; the options are also its variant list. */
public final class MaterialSelection extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Material.Shade shade;
    public final AnyconsConfig.Material.Thickness thickness;

    public MaterialSelection(AnyconsConfig.Material.Shade shade, AnyconsConfig.Material.Thickness thickness) {
        super(AnyconsStyle.MATERIAL, Arrays.asList(shade, thickness), true, true, 48);
        this.shade = shade;
        this.thickness = thickness;
    }

    /** Kotlin's data-class copy: bit 1 of mask keeps this shade, bit 2 keeps this thickness. */
    public static MaterialSelection copy$default(MaterialSelection self, AnyconsConfig.Material.Shade shade, AnyconsConfig.Material.Thickness thickness, int mask) {
        return new MaterialSelection((mask & 1) != 0 ? self.shade : shade, (mask & 2) != 0 ? self.thickness : thickness);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MaterialSelection o && shade == o.shade && thickness == o.thickness;
    }

    @Override
    public int hashCode() {
        return Objects.hash(shade, thickness);
    }

    public static final class Companion {
    }
}
