package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

/** One segment of a shape's path, added to the path under the given transform. */
public abstract class ShapeBase {
    /** Scratch matrix shared by the segments; used on the drawing thread only. */
    public static final Matrix tempMatrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
