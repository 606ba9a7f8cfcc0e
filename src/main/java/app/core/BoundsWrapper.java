/*
 * Keeps the given Rect itself, not a copy.
 */
package app.core;

import android.graphics.Rect;

/** An activity's window bounds. */
public final class BoundsWrapper {
    public final Rect bounds;

    public BoundsWrapper(Rect bounds) {
        this.bounds = bounds;
    }
}
