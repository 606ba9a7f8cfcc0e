package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawables for the fast scroller's icon sections. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * The icon drawable for a section: the given (already tinted) drawable itself, since the
     * scroller sets its bounds to the line height before each draw.
     */
    public static Drawable create(DrawableFactory.Companion factory, Drawable drawable, Context context) {
        return drawable;
    }
}
