package app.core;

import android.graphics.Rect;

/**
 * A card's insets and content padding (CrashlyticsHolder.setPaddedBounds): the raw insets are kept,
 * and the applied bounds are the insets plus the padding, side by side.
 */
public class PropertyHolder {
    public final Rect insets = new Rect();
    public final Rect padding = new Rect();
    /** The bounds last applied. */
    public final Rect bounds = new Rect();

    public static void applyBounds(PropertyHolder holder, int left, int top, int right, int bottom) {
        holder.bounds.set(left, top, right, bottom);
    }
}
