/*
 * Appends an elliptical arc, bounded by four fixed edges and with a start and sweep angle in
 * degrees that can be changed, to a path held in transformed coordinates. The path is mapped back
 * through the inverse matrix, the arc is added in its own space, and the path is then mapped
 * forward again.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapeBase {
    public static final RectF tempRect = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transform(Matrix matrix, Path path) {
        Matrix matrix2 = ShapeBase.tempMatrix;
        matrix.invert(matrix2);

        path.transform(matrix2);
        float f = this.right;
        float f2 = this.bottom;
        RectF rectF = tempRect;
        rectF.set(this.left, this.top, f, f2);

        // With forceMoveTo false, a straight segment joins the path's current point to the start
        // of the arc.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
