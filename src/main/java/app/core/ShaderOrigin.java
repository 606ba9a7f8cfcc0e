package app.core;

/** A point of the sparkle shader's space (SparkleView.getShaderOrigin): x and y in pixels, z its depth. */
public final class ShaderOrigin {
    public final float x;
    public final float y;
    public final float z;

    public ShaderOrigin(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
