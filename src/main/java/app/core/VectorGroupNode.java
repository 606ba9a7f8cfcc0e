/*
 * Stores one parsed vector group as final fields set in a single constructor call whose parameters
 * follow the field order; the class computes nothing and only carries the transform, clip and
 * children.
 */
package app.core;

import java.util.List;

/** A parsed vector-XML group (or clip-path group): its transform, its clip path and its child groups and paths. */
public final class VectorGroupNode {
    public final String name;
    public final float rotate;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    /**
     * Both lists are kept as the caller passed them, without copying, and are raw, so their
     * element types are not checked here.
     */
    public final List clipPathData;
    public final List children;

    public VectorGroupNode(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List clipPathData, List children) {
        this.name = name;
        this.rotate = rotate;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
        this.children = children;
    }
}
