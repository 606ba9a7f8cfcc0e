package app.core;

import android.graphics.Typeface;

/** The look of a fast scroller's letters: their typeface and a scale for their size. */
public final class ScrollbarStyle {
    public final Typeface typeface;
    public final float textScale;

    public ScrollbarStyle(Typeface typeface, float textScale) {
        this.typeface = typeface;
        this.textScale = textScale;
    }
}
