package app.core;

import com.google.android.material.shape.ShapePath;

/**
 * The path of a shape's corner or edge as a corner treatment draws it (PathOffsetHelper): Material's ShapePath,
 * which start begins anew at (x, y) between the two shape angles (ShapePath.reset).
 */
public class PathBuilder extends ShapePath {
    public void start(float startX, float startY, float startShapeAngle, float endShapeAngle) {
        reset(startX, startY, startShapeAngle, endShapeAngle);
    }
}
