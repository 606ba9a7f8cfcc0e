package app.core;

import dralalio.launcher.text.RemoteFont;

/**
 * Selection of a downloaded (remote) font in the font chooser, with the preview its tile shows;
 * two selections are equal when they name the same family and weight.
 */
public final class RemoteFontSelection implements FontSelection {
    public final RemoteFont font;
    public final FontPreview preview;

    public RemoteFontSelection(RemoteFont font, FontPreview preview) {
        this.font = font;
        this.preview = preview;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteFontSelection
                && ((RemoteFontSelection) other).font.family.equals(font.family)
                && ((RemoteFontSelection) other).font.weight == font.weight;
    }

    @Override
    public int hashCode() {
        return font.family.hashCode() * 31 + font.weight;
    }
}
