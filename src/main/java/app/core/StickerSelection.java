/*
 * Describes the STICKER Anycons style for one chosen colour palette and passes that palette to
 * IconStyleSpec as its only variant; two selections count as equal when they hold the same palette
 * object.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Collections;

/** The STICKER Anycons style with its chosen palette; the palette is also its variant list. */
public final class StickerSelection extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public final AnyconsConfig.Sticker.ColorPalette palette;

    public StickerSelection(AnyconsConfig.Sticker.ColorPalette palette) {
        super(AnyconsStyle.STICKER, Collections.singletonList(palette), true, true, 48);
        this.palette = palette;
    }

    @Override
    public boolean equals(Object other) {
        // Compares palettes by reference, so selections built from the same palette instance are
        // equal.
        return other instanceof StickerSelection o && palette == o.palette;
    }

    @Override
    public int hashCode() {
        // Hashes only the palette, matching equals, so equal selections always hash alike.
        return palette.hashCode();
    }

    public static final class Companion {
    }
}
