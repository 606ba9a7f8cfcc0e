/*
 * Immutable holder pairing a float scale with an integer width and height.
 */
package app.core;

public final class ScalingParams {
    public final int height;
    public final float scale;
    public final int width;

    public ScalingParams(float scale, int width, int height) {
        super();
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
