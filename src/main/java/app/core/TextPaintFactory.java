/*
 * Builds a TextLayout for a letter icon from text, colors and the typeface path in the settings.
 */
package app.core;

import dralalio.launcher.text.LabelFormatter;

public final class TextPaintFactory {
    public static TextLayout createLetterIcon(TextPaintFactory factory, String text, FgBgColors fgBg, FontSettings settings, int flags) {
        // Flag value 8 scales the text to two-thirds and flag value 16 turns wrapping off, so
        // flags 24 give scale 0.6666667 with no wrap.
        float scale = (flags & 8) != 0 ? 0.6666667f : 1.0f;
        boolean wrap = (flags & 16) == 0;
        factory.getClass();
        TypefaceSource fontRef = ((LabelFormatter) settings).typeface;
        return new TextLayout(text, fgBg, fontRef == null ? null : fontRef.source.path, false, scale, wrap);
    }
}
