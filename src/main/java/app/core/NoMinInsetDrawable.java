/*
 * Wraps a drawable with fixed insets but reports a minimum width and height of -1 and no padding,
 * instead of the inset-enlarged sizes that InsetDrawable would report.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoMinInsetDrawable extends InsetDrawable {
    public NoMinInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    // InsetDrawable -> Drawable
    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    /**
     * Returning false leaves the passed rect untouched and tells callers there is no padding.
     */
    @Override
    public final boolean getPadding(Rect rect) {
        return false;
    }
}
