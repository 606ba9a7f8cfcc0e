/*
 * The BRIGHT Anycons icon style for one palette: the superclass gets a one-item variant list, two
 * true flags and 48, and equality rests on the palette alone.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Collections;

/** The BRIGHT Anycons style with its chosen palette; the palette is also its variant list. */
public final class BrightSettings extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Bright.ColorPalette palette;

    public BrightSettings(AnyconsConfig.Bright.ColorPalette palette) {
        super(AnyconsStyle.BRIGHT, Collections.singletonList(palette), true, true, 48);
        this.palette = palette;
    }

    @Override
    public boolean equals(Object other) {
        // Compared with ==, so two settings are equal only when both hold the same palette object,
        // which is also what hashCode hashes.
        return other instanceof BrightSettings o && palette == o.palette;
    }

    @Override
    public int hashCode() {
        return palette.hashCode();
    }

    public static final class Companion {
    }
}
