package app.core;

import android.graphics.PathMeasure;

/** A platform PathMeasure, which a path's length and segments are measured with. */
public final class PathMeasureHolder {
    public final PathMeasure pathMeasure;

    public PathMeasureHolder(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }
}
