package app.core;

import android.graphics.Typeface;

/**
 * A text style of the launcher's font settings: the typeface and the factor that scales the text
 * size (callers read the factor as scale or as size).
 */
public final class FontStyle {
    public final Typeface typeface;
    public final float scale;
    public final float size;

    public FontStyle(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
        this.size = scale;
    }
}
