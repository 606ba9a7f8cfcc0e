package app.core;

import android.graphics.PointF;

/** Geometry of linear gradients. */
public final class GradientMath {
    private GradientMath() {
    }

    /**
     * The start and end points of a linear gradient at angle degrees across a width x height box:
     * 0 runs left to right, 90 bottom to top. The line passes through the centre and is just long
     * enough for the gradient to reach every corner.
     */
    public static IconRequest computeEndpoints(int width, int height, float angle) {
        double radians = Math.toRadians(angle);
        float dx = (float) Math.cos(radians);
        float dy = (float) -Math.sin(radians);
        float half = (Math.abs(width * dx) + Math.abs(height * dy)) / 2;
        float centerX = width / 2f;
        float centerY = height / 2f;
        return new IconRequest(new PointF(centerX - dx * half, centerY - dy * half),
                new PointF(centerX + dx * half, centerY + dy * half));
    }
}
