package app.core;

import android.graphics.Rect;

/** Where the fast scroller's thumb is: moved to the scroller's edge, and in place on the track. */
public final class ThumbRects {
    public final Rect offsetRect;
    public final Rect rect;

    public ThumbRects(Rect offsetRect, Rect rect) {
        this.offsetRect = offsetRect;
        this.rect = rect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThumbRects)) return false;
        ThumbRects rects = (ThumbRects) other;
        return offsetRect.equals(rects.offsetRect) && rect.equals(rects.rect);
    }

    @Override
    public int hashCode() {
        return offsetRect.hashCode() * 31 + rect.hashCode();
    }
}
