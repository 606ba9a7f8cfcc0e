package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The height of the digits' glyphs in a paint, and the shift from a glyph's vertical centre to its
 * baseline, so that a digit drawn at centreY + baselineOffset() sits centred on centreY.
 */
public final class TextMetrics {
    private static final String DIGITS = "0123456789";

    private final Rect bounds = new Rect();
    public float height;

    public void measure(Paint paint) {
        paint.getTextBounds(DIGITS, 0, DIGITS.length(), bounds);
        height = bounds.height();
    }

    public float baselineOffset() {
        return -bounds.exactCenterY();
    }
}
