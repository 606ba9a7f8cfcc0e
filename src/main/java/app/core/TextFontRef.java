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

    /** Where the font comes from (FontLoader.currentFont): the chosen font's id, none for the app's own fonts. */
    public final Source source;

    public TextFontRef(Typeface typeface, float scale) {
        this(typeface, scale, null);
    }

    public TextFontRef(Typeface typeface, float scale, String sourceId) {
        this.defaultStyle = new FontStyle(typeface, scale);
        this.spec = defaultStyle;
        this.headerStyle = defaultStyle;
        this.firstHeaderStyle = defaultStyle;
        this.source = new Source(sourceId);
    }

    /** A font's source: its id (the user's font file's name, or a downloaded font's id). */
    public static final class Source {
        public final String id;

        public Source(String id) {
            this.id = id;
        }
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
