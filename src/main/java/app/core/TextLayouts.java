/*
 * Builds a StaticLayout that copies the spacing, padding, line breaking and hyphenation settings
 * from an existing TextView.
 */
package app.core;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayouts {

    public static StaticLayout buildLayout(CharSequence text, Layout.Alignment alignment, int width, int maxLines, TextView source, TextPaint paint, LayoutConfigurer start) {
        var builder = StaticLayout.Builder
                .obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setLineSpacing(source.getLineSpacingExtra(), source.getLineSpacingMultiplier())
                .setIncludePad(source.getIncludeFontPadding())
                .setBreakStrategy(source.getBreakStrategy())
                .setHyphenationFrequency(source.getHyphenationFrequency())
                .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        // The configurer may override settings afterward; if it throws ClassCastException, the
        // builder keeps the values copied above and the layout is still built.
        try {
            start.configure(builder, source);
        } catch (ClassCastException ignored) {
            // keep the builder's current settings
        }
        return builder.build();
    }
}
