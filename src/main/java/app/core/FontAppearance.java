package app.core;

import android.graphics.Typeface;

/**
 * A text appearance's font as it is loaded: the style applied to the loaded font, the typeface
 * that results, and whether the load has finished (TypefaceCallback sets both).
 */
public final class FontAppearance {
    public int style;
    public Typeface typeface;
    public boolean loaded;
}
