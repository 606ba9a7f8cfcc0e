package app.core;

/** A geometric transform of text: horizontal scale and skew. */
public final class GeometricTransform {
    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeometricTransform && ((GeometricTransform) other).scaleX == scaleX
                && ((GeometricTransform) other).skewX == skewX;
    }

    @Override
    public int hashCode() {
        // Adding 0.0f maps -0.0f to 0.0f so equal values hash alike.
        return Float.hashCode(scaleX + 0.0f) * 31 + Float.hashCode(skewX + 0.0f);
    }
}
