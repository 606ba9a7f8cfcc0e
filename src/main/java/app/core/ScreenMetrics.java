package app.core;

import android.graphics.Rect;

/** A window's measurements: its bounds and its display density. */
public final class ScreenMetrics {
    public final BoundsWrapper bounds;
    public final float density;

    public ScreenMetrics(BoundsWrapper bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public ScreenMetrics(Rect bounds, float density) {
        this(new BoundsWrapper(bounds), density);
    }
}
