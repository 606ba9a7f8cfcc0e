/*
 * Callers set the public fields directly and then call build, which reads them into a new
 * ShapeAppearanceModel.Builder each time, so a change made after build only affects models built
 * later.
 */
package core;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Collects the four corners, corner sizes and edges of a shape; build makes the Material shape
 * appearance from them. Fields left unset keep Material's defaults, and an edge value that is no
 * EdgeTreatment counts as the plain straight edge.
 */
public final class ShapeAppearanceBuilder {
    /**
     * A corner's treatment and its size are separate fields, so a corner can take a new treatment
     * yet keep the default size, or the reverse.
     */
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    /**
     * Edges are typed Object, so any value can be stored; only an EdgeTreatment is ever used from
     * them.
     */
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /**
     * flags is not read: every field starts null.
     */
    public ShapeAppearanceBuilder(int flags) {
    }

    public final ShapeAppearanceModel build() {
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        if (topLeftCorner != null) builder.setTopLeftCorner(topLeftCorner);
        if (topRightCorner != null) builder.setTopRightCorner(topRightCorner);
        if (bottomRightCorner != null) builder.setBottomRightCorner(bottomRightCorner);
        if (bottomLeftCorner != null) builder.setBottomLeftCorner(bottomLeftCorner);
        if (topLeftCornerSize != null) builder.setTopLeftCornerSize(topLeftCornerSize);
        if (topRightCornerSize != null) builder.setTopRightCornerSize(topRightCornerSize);
        if (bottomRightCornerSize != null) builder.setBottomRightCornerSize(bottomRightCornerSize);
        if (bottomLeftCornerSize != null) builder.setBottomLeftCornerSize(bottomLeftCornerSize);
        // Unlike corners, edges are set even when null, each getting its own new EdgeTreatment
        // from edge.
        builder.setTopEdge(edge(topEdge));
        builder.setRightEdge(edge(rightEdge));
        builder.setBottomEdge(edge(bottomEdge));
        builder.setLeftEdge(edge(leftEdge));
        return builder.build();
    }

    private static EdgeTreatment edge(Object value) {
        return value instanceof EdgeTreatment ? (EdgeTreatment) value : new EdgeTreatment();
    }
}
