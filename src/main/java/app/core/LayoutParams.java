package app.core;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * How one subtitle cue is laid out: its text or bitmap and their alignments, the line it is placed
 * at (-Float.MAX_VALUE when the line is not set) and the line's type, the text's size, colour,
 * spacing, padding, ellipsizing, line count, letter spacing and style.
 */
public final class LayoutParams {

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment bitmapAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int textSizeType;
    public final float textSize;
    public final int textColor;
    public final int lineSpacingType;
    public final float lineSpacing;
    public final float paddingLeft;
    public final float paddingRight;
    public final boolean includeFontPadding;
    public final int ellipsize;
    public final int maxLines;
    public final float letterSpacing;
    public final int style;

    public LayoutParams(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment bitmapAlignment,
            Bitmap bitmap, float line, int lineType, int textSizeType, float textSize, int textColor,
            int lineSpacingType, float lineSpacing, float paddingLeft, float paddingRight,
            boolean includeFontPadding, int ellipsize, int maxLines, float letterSpacing, int style) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.bitmapAlignment = bitmapAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.textColor = textColor;
        this.lineSpacingType = lineSpacingType;
        this.lineSpacing = lineSpacing;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.includeFontPadding = includeFontPadding;
        this.ellipsize = ellipsize;
        this.maxLines = maxLines;
        this.letterSpacing = letterSpacing;
        this.style = style;
    }
}
