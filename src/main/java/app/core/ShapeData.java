/*
 * Mutable path description made of an optional start point, a closed flag and a list of curves.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF startPoint;
    public boolean closed;
    public final ArrayList curves;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public ShapeData(PointF startPoint, boolean closed, List curves) {
        this.startPoint = startPoint;
        this.closed = closed;
        // Copies the given curves into a new ArrayList, so later changes to the caller's list
        // leave this shape unchanged.
        this.curves = new ArrayList(curves);
    }

    public final void setStartPoint(float x, float y) {
        // The point is created on first use and then reused, so anyone holding this PointF sees
        // later updates.
        if (this.startPoint == null) {
            this.startPoint = new PointF();
        }
        this.startPoint.set(x, y);
    }

    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + "}";
    }
}
