/*
 * Single shared call context whose id is "cutout" and whose shape is always the shared
 * CutoutFilter instance.
 */
package app.core;

public final class CutoutShape implements CallContext {
    public static final CutoutShape INSTANCE = new CutoutShape();
    public static final CutoutFilter SHAPE = CutoutFilter.INSTANCE;

    @Override
    public final String getId() {
        return "cutout";
    }

    @Override
    public final Filter getShape() {
        return SHAPE;
    }
}
