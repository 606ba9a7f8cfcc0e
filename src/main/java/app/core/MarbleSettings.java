/*
 * Describes the MARBLE icon style for one chosen palette, giving the base class a one-item variant
 * list that holds that palette.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Collections;

/** The MARBLE Anycons style with its chosen palette; the palette is also its variant list. */
public final class MarbleSettings extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Marble.ColorPalette palette;

    public MarbleSettings(AnyconsConfig.Marble.ColorPalette palette) {
        super(AnyconsStyle.MARBLE, Collections.singletonList(palette), true, true, 48);
        this.palette = palette;
    }

    @Override
    public boolean equals(Object other) {
        // Only the palette is compared, by reference, and hashCode uses it alone, so two instances
        // with the same palette are equal.
        return other instanceof MarbleSettings o && palette == o.palette;
    }

    @Override
    public int hashCode() {
        return palette.hashCode();
    }

    public static final class Companion {
    }
}
