package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The bounds of the ten digits in a paint, which the clock views lay out by: bounds (also named
 * rect) is the box around "0123456789" relative to the baseline, width the widest digit's advance.
 */
public final class TextBounds {
    private static final String DIGITS = "0123456789";

    public final Rect bounds = new Rect();
    public final Rect rect = bounds;
    public float width;

    public void measure(Paint paint) {
        paint.getTextBounds(DIGITS, 0, DIGITS.length(), bounds);
        float widest = 0f;
        for (int i = 0; i < DIGITS.length(); i++) {
            widest = Math.max(widest, paint.measureText(DIGITS, i, i + 1));
        }
        width = widest;
    }
}
