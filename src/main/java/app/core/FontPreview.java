package app.core;

import android.graphics.Typeface;

/**
 * Typeface that a font row is drawn in; null while it is not loaded.
 */
public final class FontPreview {
    public final Typeface typeface;

    public FontPreview(Typeface typeface) {
        this.typeface = typeface;
    }
}
