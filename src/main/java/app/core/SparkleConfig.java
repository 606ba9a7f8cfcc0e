package app.core;

import android.graphics.BlendMode;

/** The size, density and colours that a SparkleView's shader was set up with, and the paint's blend mode. */
public final class SparkleConfig {

    public final float width;
    public final float height;
    public final float density;
    public final int highlightColor;
    public final int backgroundColor;
    public final int sparkleColor;
    /** The shader paints the whole view, so it is drawn over what lies below. */
    public final BlendMode blendMode = BlendMode.SRC_OVER;

    public SparkleConfig(float width, float height, float density, int highlightColor, int backgroundColor,
            int sparkleColor) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.highlightColor = highlightColor;
        this.backgroundColor = backgroundColor;
        this.sparkleColor = sparkleColor;
    }
}
