package app.core;

import android.graphics.Typeface;

/** A font that a home tile's text is drawn in (AtAGlanceTileData's inner and background text). */
public final class TileFont {
    public final Typeface typeface;

    public TileFont(Typeface typeface) {
        this.typeface = typeface;
    }
}
