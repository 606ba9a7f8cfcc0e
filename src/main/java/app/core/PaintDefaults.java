package app.core;

import android.graphics.Paint;

/** The paint that decoded bitmaps are drawn with when they are turned: bitmap filtering on. */
public final class PaintDefaults {
    public static final Paint DEFAULT = new Paint(Paint.FILTER_BITMAP_FLAG);

    private PaintDefaults() {
    }
}
