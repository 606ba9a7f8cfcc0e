package app.core;

import android.graphics.Typeface;

/**
 * A font as the launcher's texts use it once loaded: its typeface at its scale, as the style of each
 * place that shows text (labels, the clock, headers, the first header of a page).
 */
public final class TextFontRef {
    public final FontStyle defaultStyle;
    public final FontStyle spec;
    public final FontStyle headerStyle;
    public final FontStyle firstHeaderStyle;

    public TextFontRef(Typeface typeface, float scale) {
        this.defaultStyle = new FontStyle(typeface, scale);
        this.spec = defaultStyle;
        this.headerStyle = defaultStyle;
        this.firstHeaderStyle = defaultStyle;
    }

    /** The style that labels take (the flags are the defaults' mask: 1 takes the default style). */
    public static FontStyle resolve(TextFontRef ref, int flags) {
        return ref.defaultStyle;
    }

    /** The style of a font tile that shows this font. */
    public static FontStyle of(TextFontRef ref, int flags) {
        return ref.defaultStyle;
    }
}
