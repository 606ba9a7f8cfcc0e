package app.core;

import android.graphics.Rect;

/** Rectangle helpers of the highlight overlays. */
public final class Registry {
    private Registry() {
    }

    /** A new rect that pads rect by paddingPx on every side (the given rect is left as it is). */
    public static Rect insetRect(int paddingPx, Rect rect) {
        return new Rect(rect.left - paddingPx, rect.top - paddingPx, rect.right + paddingPx, rect.bottom + paddingPx);
    }
}
